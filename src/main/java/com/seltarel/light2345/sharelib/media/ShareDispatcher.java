/*
 * Turns a ShareObject into a Umeng ShareAction. The platform ID picks the target, the shareType
 * picks how the media is built, and the action is sent with umengListener as its callback.
 * umengListener forwards Umeng's start, result, error and cancel events to the ChannelListener
 * stored by the latest share call, so one dispatcher reports to one listener at a time. The host
 * activity has to pass its activity results through handleActivityResult and call release when
 * done; both go to the UMShareAPI instance for that activity.
 */
package com.seltarel.light2345.sharelib.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.seltarel.light2345.sharelib.bean.ShareImageObject;
import com.seltarel.light2345.sharelib.bean.ShareLinkObject;
import com.seltarel.light2345.sharelib.bean.ShareMusicObject;
import com.seltarel.light2345.sharelib.bean.ShareObject;
import com.seltarel.light2345.sharelib.bean.ShareTextObject;
import com.seltarel.light2345.sharelib.channel.ShareChannel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;

/**
 * 基于友盟SDK的分享分发
 */
public class ShareDispatcher {

    /**
     * 将Activity的返回结果转交给友盟分享SDK
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode,
            Intent data) {

        if (activity == null) return;

        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void release(Activity activity) {

        if (activity == null) return;

        UMShareAPI.get(activity).release();
    }

    /**
     * Set on each share call and read by umengListener only when Umeng calls back, so a later
     * share call also receives the events of an earlier one still pending.
     */
    private ShareChannel.ChannelListener listener;

    /**
     * 根据分享平台和分享类型发起分享
     */
    public void share(Activity activity, ShareObject shareObject, ShareChannel.ChannelListener listener) {

        // A null activity or ShareObject ends the call with no listener event;
        // ShareChannel.checkArgs reports those cases as codes 4 and 3 before calling here.
        if (activity == null) return ;

        if (shareObject == null) return;

        this.listener = listener;

        // 目前目标分享平台的分配只有 1:qq 3:微信 4:朋友圈
        SHARE_MEDIA tPlatform = null;
        // Only IDs 1, 3 and 4 are mapped, to SHARE_MEDIA.QQ, WEIXIN and WEIXIN_CIRCLE; any other
        // value, such as 2, leaves tPlatform null and is reported to a listener as error code 2.
        switch (shareObject.platform) {
            case 1:
                // qq
                tPlatform = SHARE_MEDIA.QQ;
                break;
            case 3:
                // 微信
                tPlatform = SHARE_MEDIA.WEIXIN;
                break;
            case 4:
                // 朋友圈
                tPlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        if (tPlatform == null) {
            // 参数错误请重新设置分享平台
            if (listener != null) {
                listener.onError(2, new Throwable("请拓展分享平台"));
                return;
            }
        }

        // 对象类型与分享类型不符时，继续尝试后面的类型
        switch (shareObject.shareType) {
            // Cases 100 and 101 break only inside their instanceof check, so a mismatch falls
            // through: a type-100 object that is not a ShareTextObject is tried as an image, then
            // as a link. Case 103 breaks whether or not it matched, so music is built only for
            // type 104. Any type other than 100, 101, 103 or 104 shares nothing and triggers no
            // listener event.
            case 100:
                // 文本
                if (shareObject instanceof ShareTextObject) {
                    ShareTextObject textObject = (ShareTextObject) shareObject;
                    // Text is sent as a web card: url becomes the link, and an empty title or
                    // description is replaced by a single space.
                    UMWeb umWeb = new UMWeb(textObject.url);
                    umWeb.setTitle(TextUtils.isEmpty(textObject.title) ? " " : textObject.title);
                    UMImage thumb = null;
                    // UMImage本地文件优先级大于网络url
                    if (textObject.imageFile != null) {
                        Bitmap bitmap = BitmapUtils.decodeBitmapFile(textObject.imageFile.getPath());
                        thumb = new UMImage(activity, bitmap);
                    }
                    else if (!TextUtils.isEmpty(textObject.imageUrl)) {
                        thumb = new UMImage(activity, textObject.imageUrl);
                    }
                    // With neither imageFile nor imageUrl the card is sent without a thumbnail.
                    if (thumb != null) {
                        umWeb.setThumb(thumb);
                    }
                    umWeb.setDescription(!TextUtils.isEmpty(textObject.description)
                            ? textObject.description : " ");
                    new ShareAction(activity).withMedia(umWeb)
                            .setPlatform(tPlatform)
                            .setCallback(umengListener)
                            .share();
                    break;
                }

            case 101:
                // 图片
                if (shareObject instanceof ShareImageObject) {
                    ShareImageObject imageObject = (ShareImageObject) shareObject;
                    UMImage image;
                    // A non-empty imagePath is shared as a file; otherwise the imageData bytes are
                    // shared.
                    if (!TextUtils.isEmpty(imageObject.imagePath)) {
                        // 图片文件的地址方式
                        File file = new File(imageObject.imagePath);
                        image = new UMImage(activity, file);
                        Bitmap originBitmap = BitmapUtils.decodeBitmapFile(file.getPath());
                        // The thumbnail is a JPEG-recompressed copy reduced toward 100 KB; if
                        // decoding or compression gives null, the full file serves as its own
                        // thumbnail.
                        Bitmap compressBitmap = BitmapUtils.compressBitmap(originBitmap);
                        if (compressBitmap == null) {
                            image.setThumb(new UMImage(activity, file));
                        } else {
                            image.setThumb(new UMImage(activity, compressBitmap));
                        }
                    } else {
                        image = new UMImage(activity, imageObject.imageData);
                        // Same thumbnail rule for raw bytes: decode, recompress, and fall back to
                        // the original bytes when that gives null.
                        Bitmap originBitmap = BitmapFactory.decodeByteArray(imageObject.imageData, 0, imageObject.imageData.length);
                        Bitmap compressBitmap = BitmapUtils.compressBitmap(originBitmap);
                        if (compressBitmap == null) {
                            image.setThumb(new UMImage(activity, imageObject.imageData));
                        } else {
                            image.setThumb(new UMImage(activity, compressBitmap));
                        }
                    }
                    // 设置压缩方式
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    new ShareAction(activity).withMedia(image)
                            .setPlatform(tPlatform)
                            .setCallback(umengListener)
                            .share();
                    break;
                }

            case 103:
                // 图文链接
                if (shareObject instanceof ShareLinkObject) {
                    ShareLinkObject linkObject = (ShareLinkObject) shareObject;
                    // Link share: an empty title or description becomes a single space, a positive
                    // thumbResId is used before thumbUrl, and with neither no thumbnail is set.
                    UMWeb web = new UMWeb(linkObject.getTargetUrl());
                    web.setTitle(TextUtils.isEmpty(linkObject.getTitle()) ? " " : linkObject.getTitle());
                    web.setDescription(!TextUtils.isEmpty(linkObject.getDescription())
                            ? linkObject.getDescription() : " ");
                    if (linkObject.getThumbResId() > 0) {
                        web.setThumb(new UMImage(activity, linkObject.getThumbResId()));
                    }
                    else if (!TextUtils.isEmpty(linkObject.getThumbUrl())) {
                        web.setThumb(new UMImage(activity, linkObject.getThumbUrl()));
                    }
                    new ShareAction(activity).withMedia(web)
                            .setPlatform(tPlatform)
                            .setCallback(umengListener)
                            .share();
                }
                break;

            case 104:
                // 音乐
                if (shareObject instanceof ShareMusicObject) {
                    ShareMusicObject musicObject = (ShareMusicObject) shareObject;
                    // Music follows the same title, description and thumbnail rules as the link
                    // case.
                    UMusic music = new UMusic(musicObject.getMusicUrl());
                    music.setTitle(TextUtils.isEmpty(musicObject.getTitle()) ? " " : musicObject.getTitle());
                    music.setDescription(!TextUtils.isEmpty(musicObject.getDescription())
                            ? musicObject.getDescription() : " ");
                    if (musicObject.getThumbResId() > 0) {
                        music.setThumb(new UMImage(activity, musicObject.getThumbResId()));
                    }
                    else if (!TextUtils.isEmpty(musicObject.getThumbUrl())) {
                        music.setThumb(new UMImage(activity, musicObject.getThumbUrl()));
                    }
                    // 设置音乐跳转链接
                    music.setmTargetUrl(musicObject.getTargetUrl());
                    new ShareAction(activity).withMedia(music)
                            .setPlatform(tPlatform)
                            .setCallback(umengListener)
                            .share();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Created once with the dispatcher and passed to every ShareAction; each event reads the
     * listener field at call time and is dropped while that field is null.
     */
    private UMShareListener umengListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (listener != null) {
                // 唤起分享界面
                listener.onShareStart();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // Success reaches the channel activity's onSuccess, which reports the platform ID to
            // ShareCallback and finishes the activity.
            if (listener != null) {
                listener.onSuccess();
                ContextUtil.getContext();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Umeng errors carry code 0; the codes set elsewhere are 2 for an unmapped platform, 3
            // for a null ShareObject and 4 for a null activity.
            if (listener != null) {
                listener.onError(0, throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    };

}
