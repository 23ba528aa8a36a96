package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A talk thread as /api/thread/Detail returns it. No caller reads its fields.
 */
public class Talk implements Serializable {
}
