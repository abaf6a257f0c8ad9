/*
 * Caches the signed-in user and the membership record as a lazily created singleton. The user is
 * read from and written to a reward database helper that is created on first need. The membership
 * is stored as JSON under "member_info" in shared preferences. The getters load lazily when the
 * cached field is null, so an absent user or member is looked up again on every call.
 * clearUserInfo deletes both records.
 */
package com.calvofen.lockscreenclock.manager;

import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.calvofen.lockscreenclock.model.MemberModel;
import com.google.gson.Gson;
import com.obtara.android.framework.util.SpUtils;

public class UserManager {
    private final String TAG = "UserManager";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile UserManager mInstance;
    private AppUser mUser;
    private MemberModel mMember;
    private RewardDbHelp mRewardDbHelp;

    private UserManager() {
    }

    private void clearMemberInfo() {
        SpUtils.remove("member_info");
        mMember = null;
    }

    public static UserManager getInstance() {
        if (mInstance == null) {
            synchronized (UserManager.class) {
                if (mInstance == null) {
                    mInstance = new UserManager();
                }
            }
        }
        return mInstance;
    }

    public void clearUserInfo() {
        if (mRewardDbHelp == null) {
            mRewardDbHelp = new RewardDbHelperImpl();
        }
        mRewardDbHelp.deleteAppUser();
        mUser = null;
        clearMemberInfo();
    }

    public String getInviteCode() {
        AppUser user = getUser();
        // Returns an empty string when no user is stored; getToken follows the same rule.
        return user != null ? user.getInviteId() : "";
    }

    public MemberModel getMember() {
        if (mMember == null) {
            initMember();
        }
        return mMember;
    }

    public String getToken() {
        AppUser user = getUser();
        return user != null ? user.getToken() : "";
    }

    public AppUser getUser() {
        if (mUser != null) {
            return mUser;
        }
        initUser();
        return mUser;
    }

    public String getUserId() {
        AppUser user = getUser();
        // Falls back to a fixed id string when no user is stored.
        return user != null ? user.getOpenId() : "youke666888";
    }

    public void initMember() {
        String json = SpUtils.getString("member_info");
        try {
            // A parse failure is swallowed and leaves the previous value in mMember.
            mMember = new Gson().fromJson(json, MemberModel.class);
        } catch (Exception e) {
            //no op
        }
    }

    public void initUser() {
        // A failed query is swallowed and leaves mUser unchanged, so getUser may return null.
        try {
            if (mRewardDbHelp == null) {
                mRewardDbHelp = new RewardDbHelperImpl();
            }
            mUser = mRewardDbHelp.queryAppUser();
        } catch (Exception e) {
            //no op
        }

    }

    public boolean isVip() {
        // Only MEMBER_OPENED counts as VIP and only MEMBER_EXPIRE as expired. Any other value, or no
        // member, is neither.
        MemberModel member = getMember();
        return member != null && member.getMemberStatus() == MemberModel.MEMBER_OPENED;
    }

    public boolean isVipExpire() {
        MemberModel member = getMember();
        return member != null && member.getMemberStatus() == MemberModel.MEMBER_EXPIRE;
    }

    public void saveMember(MemberModel member) {
        // A null member is ignored, so this cannot be used to clear the membership; clearUserInfo
        // does that.
        if (member != null) {
            mMember = member;
            SpUtils.putString("member_info", new Gson().toJson(member));
        }
    }

    public void saveUser(AppUser user) {
        if (user != null) {
            // The in-memory copy is updated before the database insert, so getUser returns the new
            // user right away.
            mUser = user;
            if (mRewardDbHelp == null) {
                mRewardDbHelp = new RewardDbHelperImpl();
            }
            mRewardDbHelp.insertAppUser(user);
        }
    }
}
