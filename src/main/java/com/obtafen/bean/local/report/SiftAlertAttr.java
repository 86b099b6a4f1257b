package com.obtafen.bean.local.report;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * The item a list alert hands back to OnAlertBtnClickListener; the alerts pass the chosen value beside it.
 */
public class SiftAlertAttr extends HayBaseAttr {
}
