package com.peltenia.starfuse;

public final class BuildConfig {
  public static final boolean DEBUG=true;
}
