/*
 * Lookups over system ringtones: the default Uri for a type, every ringtone of a type as a
 * RingtoneBean, and a display title for a stored uri string. That string can be empty, a raw
 * resource id, the voice-announcement code 123456, or a content URI.
 */
package com.cybemex.android.baseclocktool.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.cybemex.android.baseclocktool.R;
import com.cybemex.android.baseclocktool.bean.RingtoneBean;

import java.util.ArrayList;
import java.util.List;

public class RingtoneUtils {

    /**
     * 获取默认铃音Uri
     * @param context context
     * @param type Uri类型
     * @return Uri
     */
    public static Uri getDefaultRingtoneUri(Context context, int type) {
        // type is a RingtoneManager TYPE_ constant. The result is null when no default is set.
        return RingtoneManager.getActualDefaultRingtoneUri(context, type);
    }

    /**
     * 查询手机铃音列表
     * @param context context
     * @param type 铃音类型
     * @return 铃音列表
     */
    public static List<RingtoneBean> getRingtoneList(Context context, int type) {
        // Returns an empty list when the cursor has no rows.
        List<RingtoneBean> list = new ArrayList<>();
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(type);

        Cursor cursor = manager.getCursor();
        if (cursor.moveToFirst()) {
            do {
                RingtoneBean bean = new RingtoneBean();
                // The URI column holds a base uri without the row id, so the id is appended: base
                // plus id 12 gives base/12.
                bean.setUri(ContentUris.withAppendedId(Uri.parse(cursor.getString(RingtoneManager.URI_COLUMN_INDEX)), cursor.getLong(RingtoneManager.ID_COLUMN_INDEX)).toString());
                bean.setTitle(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                list.add(bean);
            } while (cursor.moveToNext());
        }
        return list;
    }


    /**
     * 获取当前所选铃音名字
     *
     * @param context     Context
     * @param ringtoneUri 铃音Uri
     * @return 铃音名字
     */
    public static String getRingtoneTitle(Context context, String ringtoneUri) {
        // Null or empty means no ringtone is chosen.
        if (TextUtils.isEmpty(ringtoneUri)) {
            return context.getResources().getString(R.string.alarm_detail_ringtone_none);
        } else {
            // Stays -1 for non-numeric text, which then goes to the RingtoneManager lookup.
            int index = -1;
            try {
                index = Integer.parseInt(ringtoneUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (index != -1) {
                // The three cuckoo raw ids and 123456 have their own titles. Any other number
                // falls back to the cuckoo_three title.
                if (index == R.raw.cuckoo_one) {
                    return context.getResources().getString(R.string.ringtone_list_cuckoo_one);
                } else if (index == R.raw.cuckoo_two) {
                    return context.getResources().getString(R.string.ringtone_list_cuckoo_two);
                } else if (index == R.raw.cuckoo_three) {
                    return context.getResources().getString(R.string.ringtone_list_cuckoo_three);
                } else if (index == 123456) {
                    return context.getResources().getString(R.string.alarm_ringtone_voice_ann);
                } else {
                    return context.getResources().getString(R.string.ringtone_list_cuckoo_three);
                }


            } else {
                // Falls back to the cuckoo_three title when the ringtone cannot be resolved or its
                // title is empty.
                if (Uri.parse(ringtoneUri) != null && RingtoneManager.getRingtone(context, Uri.parse(ringtoneUri)) != null && !TextUtils.isEmpty(RingtoneManager.getRingtone(context, Uri.parse(ringtoneUri)).getTitle(context))) {
                    return RingtoneManager.getRingtone(context, Uri.parse(ringtoneUri)).getTitle(context);
                } else {
                    return context.getResources().getString(R.string.ringtone_list_cuckoo_three);
                }

            }
        }
    }
}
