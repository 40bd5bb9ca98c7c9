/*
 * Declares an empty class whose instances carry no data at all.
 */
package com.raltedex.dc.model;

public class Total_dataModel {

}
