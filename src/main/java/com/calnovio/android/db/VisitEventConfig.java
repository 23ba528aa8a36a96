/*
 * String keys for user visit and click events, each of the form path/page:action:target, grouped
 * under the comment headings by feature. Fields of an interface are implicitly public, static and
 * final, so callers reference them directly, as in VisitEventConfig.navUser.
 */
package com.calnovio.android.db;

public interface VisitEventConfig {
    String indexRank = "home/index:click:rank";
    String assocSearch = "home/assoc:click:search";//搜索社团
    String indexAssoc = "home/index:click:assoc";//点击社团
    String nearbySearch = "home/nearby:click:search";//点击搜索
    String nearbyFilter = "home/nearby:click:filter";//点击筛选
    String nearbyUser = "home/nearby:click:user";//点击用户
    String collegeSearch = "home/college:click:search"; //点击搜索
    String indexCollege = "home/index:click:college"; //点击学院
    //事件
    String listSearch = "thread/list:click:search";//点击搜索
    String listAdd = "event/list:click:add";
    String listExtend = "event/list:click:extend";
    String detailSignup = "event/detail:click:signup";//点击报名
    //小动态
    String indexFollow = "user/index:click:follow";//点击关注
    String userSay = "user/index:click:say"; //点击动态
    String personalEdit = "personal/index:click:edit";//点击编辑按钮
    String personalCert = "personal/index:click:cert"; //点击个人认证
    String personalTask = "personal/index:click:task";
    String indexBrowselist = "personal/index:click:browselist"; //点击历史浏览
    String listVote = "vote/list:click:vote";//投票
    //圈子
    String listDigg = "circle/list:click:digg";//点击赞
    //底部导航
    String navProject = "public/nav:click:project";//底部导航
    String navThread = "public/nav:click:thread";//底部导航
    String navGroupteam = "public/nav:click:groupteam";//底部导航
    String navCircle = "public/nav:click:circle";//底部导航
    String navVote = "public/nav:click:vote";//底部导航
    String navMessage = "public/nav:click:message";//底部导航
    String navEvent = "public/nav:click:event";//底部导航
    String navUser = "public/nav:click:user";//底部导航
}
