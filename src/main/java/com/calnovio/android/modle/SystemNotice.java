package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A system notice of /api/group/SystemNotice. No caller reads its fields.
 */
public class SystemNotice implements Serializable {
}
