/*
 * Member-less annotation kept only in source, not in class files.
 */
package com.calvofen.lockscreenclock.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimeConstants$Unit {
}
