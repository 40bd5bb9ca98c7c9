package com.raltedex.businessclient;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
