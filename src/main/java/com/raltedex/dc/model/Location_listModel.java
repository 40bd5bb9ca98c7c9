/*
 * Minimal store entry with a string id and a name, both plain getter/setter fields.
 */
package com.raltedex.dc.model;

/**
 * A store in the verify tab's store menu.
 */
public class Location_listModel
{
	private String id;
	private String name;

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
}
