/*
 * An empty JCommonService subclass, so all of its behavior comes from the JPush base class.
 */
package com.calnovio.android.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService{

}
