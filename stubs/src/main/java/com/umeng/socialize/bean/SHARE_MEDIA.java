/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry here serves: the platforms the
 * app shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
