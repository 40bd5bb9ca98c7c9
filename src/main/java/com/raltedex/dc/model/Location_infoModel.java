/*
 * Plain data holder for a store. id, name, address and tel are strings, while is_close, is_dc and
 * is_reserve are ints, so callers compare them as numbers rather than booleans. Nothing is
 * validated, and fields never set stay null or zero.
 */
package com.raltedex.dc.model;

/**
 * A store as the answers give it.
 */
public class Location_infoModel
{
	private String id;
	private String name;
	private String address;
	private String tel;
	private int is_close;
	private int is_dc;
	private int is_reserve;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getTel()
	{
		return tel;
	}

	public void setTel(String tel)
	{
		this.tel = tel;
	}

	public int getIs_close()
	{
		return is_close;
	}

	public void setIs_close(int is_close)
	{
		this.is_close = is_close;
	}

	public int getIs_dc()
	{
		return is_dc;
	}

	public void setIs_dc(int is_dc)
	{
		this.is_dc = is_dc;
	}

	public int getIs_reserve()
	{
		return is_reserve;
	}

	public void setIs_reserve(int is_reserve)
	{
		this.is_reserve = is_reserve;
	}
}
