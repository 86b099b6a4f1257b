package com.belvelio.chat;

/**
 * Data binding variable ids of this module.
 */
public class BR {
  /**
   * Id 0 stands for every property at once. Change handlers treat it as a full refresh.
   */
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
