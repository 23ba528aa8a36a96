package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * Share data of a web page (/api/public/ShareData). No caller reads its fields.
 */
public class WebViewShareInfo implements Serializable {
}
