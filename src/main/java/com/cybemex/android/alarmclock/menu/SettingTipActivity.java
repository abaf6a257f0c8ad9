/*
 * Shows a help screen that tells the user which system settings to change so the alarm keeps
 * running, and opens those settings screens. setupViews stores Build.MANUFACTURER in a field and
 * then calls init. init works through four panels: auto-start, background, battery optimization
 * and lock screen. For each panel it shows the panel or hides it and sets its tip text, based on
 * the manufacturer string and on whether PackageManager.resolveActivity finds the target screen.
 * The prepare methods each put a new Intent in the shared settingIntent field and make their panel
 * visible. init and onClick call them, probe the result and start it. The static helpers read a
 * system property through getprop and open app permission or detail screens for any Context.
 */
package com.cybemex.android.alarmclock.menu;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Activity built on BaseAppCompatActivity. getLayoutId supplies the layout and initData starts
 * setup. The activity is also the click listener for its own buttons through the overridden
 * onClick, and createPresenter returns null instead of a presenter.
 */
public class SettingTipActivity extends BaseAppCompatActivity {

    @BindView(R.id.textView)
    TextView textView;


    /**
     * Lock-screen panel and its explanation and button. init hides the panel first and shows it
     * only for the manufacturer strings in its last block. The button is handled by the
     * btn_lock_screen branch of onClick.
     */
    @BindView(R.id.screen_locked)
    RelativeLayout lockScreenLayout;
    @BindView(R.id.btn_lock_screen_explain)
    TextView lockScreenTipText;
    @BindView(R.id.btn_lock_screen)
    Button btnLockScreen;
    @BindView(R.id.btn_notification)
    Button btnNotification;
    @BindView(R.id.btn_notification_explain)
    TextView btnNotificationExplain;

    /**
     * Tip text of the auto-start panel (autoStartLayout, button btnSelfStart). init replaces it
     * only when a candidate settings screen resolves, so otherwise the text from the layout stays.
     */
    @BindView(R.id.mustSetting_selfStart)
    TextView mainTipText;


    @BindView(R.id.btn_selfStart_explain)
    TextView btnSelfStartExplain;
    @BindView(R.id.btn_selfStart)
    Button btnSelfStart;

    /**
     * Button that opens HelpNoteActivity. Its onClick branch does not check the manufacturer, so
     * it behaves the same on every device.
     */
    @BindView(R.id.btn_third_soft_explain)
    TextView btnThirdSoftExplain;
    @BindView(R.id.btn_third_soft)
    Button btnThirdSoft;


    /**
     * Tip text of the battery-optimization panel (batteryLayout, button btnCloseDoze). init sets
     * it only on API 23 and above, when it also shows that panel.
     */
    @BindView(R.id.btn_closeDoze_explain)
    TextView batteryTipText;



    @BindView(R.id.btn_whiteList_explain)
    TextView btnWhiteListExplain;
    @BindView(R.id.btn_whiteList)
    Button btnWhiteList;
    /**
     * Tip text of the background panel (backgroundLayout). The matching button is btnWhiteList,
     * whose onClick branch rebuilds the same intents that init probed.
     */
    @BindView(R.id.mustSetting_whiteList)
    TextView backgroundTipText;


    /**
     * Panel containers whose visibility init controls. Each starts GONE. A prepare method sets its
     * panel VISIBLE, and a null from resolveActivity sets it back to GONE, so after init a visible
     * panel normally means its target screen exists.
     */
    @BindView(R.id.auto_start)
    RelativeLayout autoStartLayout;
    @BindView(R.id.system_white)
    RelativeLayout backgroundLayout;
    @BindView(R.id.battery_optimiza)
    RelativeLayout batteryLayout;
    @BindView(R.id.notify_use)
    RelativeLayout notificationLayout;

    @BindView(R.id.btn_closeDoze)
    Button btnCloseDoze;
    @BindView(R.id.third_soft)
    RelativeLayout thirdSoft;


    /**
     * Shared, mutable intent. Every prepare method replaces it with a new Intent. init and onClick
     * then probe it with resolveActivity and may swap only its component for a fallback before
     * starting it. Whatever ran last decides what the next startActivity opens. For this reason
     * each onClick path calls its prepare method again instead of relying on what init left in the
     * field.
     */
    Intent settingIntent;
    /**
     * Value of Build.MANUFACTURER, stored by setupViews before init runs. init and onClick call
     * equals or equalsIgnoreCase on it, so it must be set before either runs, or those calls throw
     * NullPointerException.
     */
    private String manufacturer;


    /**
     * 准备三星智能管理器的自动启动
     */
    private void prepareSmartManagerIntent() {
        // Making the panel visible here is provisional. The caller sets it back to GONE when
        // resolveActivity finds no activity for the component below.
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        // Every prepare method adds FLAG_ACTIVITY_NEW_TASK, so the target settings screen starts
        // in a task of its own rather than on top of this activity's task.
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An explicit component matches only when that exact package and activity class are
        // installed. A missing package therefore makes resolveActivity return null instead of
        // picking another app.
        settingIntent.setComponent(new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity"));
    }
    /**
     * 准备华为的自动启动
     */
    private void prepareHuaweiBootAppIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);
        settingIntent = new Intent();
        // Unlike most prepare methods, this one addresses the screen by action, not by component.
        // Resolution succeeds when any installed activity declares this action with the default
        // category added on the next line.
        settingIntent.setAction("huawei.intent.action.HSM_BOOTAPP_MANAGER");
        settingIntent.addCategory(Intent.CATEGORY_DEFAULT);
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }


    /**
     * 准备小米的自动启动
     */
    private void prepareMiuiAutoStartIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        // Also addressed by action only, with no category added. Any installed activity filtering
        // for this action can answer the resolveActivity probe in init and onClick.
        settingIntent.setAction("miui.intent.action.OP_AUTO_START");
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Picks one of four permission-screen openers from the integer that getMiuiVersionCode
     * returns. Values 5, 6, 7 and 8 each have their own opener. Any other value, including -1 when
     * the property is missing or unparsable, is logged and falls back to
     * openMiuiPermissionsEditor. For example, a property value "V7" becomes 7 and opens
     * openMiuiAppPermissionEditor. None of the openers reports success back to this method.
     */
    public static void openMiuiPermissionsByVersion(Context context){
        int version = getMiuiVersionCode();
        if(version == 6){
            openMiuiAppPermissionsLegacy(context);
        }else if(version == 7){
            openMiuiAppPermissionEditor(context);
        }else if(version == 8){
            openMiuiPermissionsEditor(context);
        }else if(version == 5){
            openAppDetailsSettings(context);
        }
        else{
            Log.e("TAG","this is a special MIUI rom version, its version code " + version);
            openMiuiPermissionsEditor(context);
        }
    }

    /**
     * Asks PackageManager for every activity that matches and returns true when the list is
     * non-empty. A null intent returns false before the lookup. The static helpers use this check,
     * while the instance code uses resolveActivity instead.
     */
    @SuppressLint("WrongConstant")
    private static boolean isIntentResolvable(Intent intent, Context context){
        if(intent == null)
            return false;
        PackageManager   packageManager   = context.getPackageManager();
        List<ResolveInfo>activities = packageManager.queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        return activities.size() > 0;
    }
    /**
     * get miui version code
     * @return miui version code, if not miui return -1
     */
    public static int getMiuiVersionCode()
    {
        int miuiVersion;
        String propName = "ro.miui.ui.version.name";
        String line = getSystemProperty(propName);
        // null means getSystemProperty could not run the command or read any output line. Both
        // cases report -1, the same as a value that fails to parse.
        if (line != null)
        {
            try
            {
                // Drops the first character and parses the rest as an int, so "V8" gives 8. A
                // value such as "V8.5", or an empty line (where substring(1) throws), is caught by
                // the broad catch and returns -1 after logging the stack trace.
                miuiVersion = Integer.parseInt(line.substring(1));
            }catch (Exception e){
                Log.e("TAG", "get miui version code error, version : " + line);
                Log.e("TAG", Log.getStackTraceString(e));
                return -1;
            }
            return miuiVersion;
        }
        return -1;
    }


    /**
     * Builds the standard app-details settings intent for this app's package from a "package:"
     * URI. If isIntentResolvable finds no handler, the method simply does nothing and logs
     * nothing.
     */
    public static void openAppDetailsSettings(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(isIntentResolvable(intent, context))
            context.startActivity(intent);
    }


    /**
     * 准备锤子的授权
     */
    private void prepareSmartisanBatteryIntent() {
        // Background-panel counterpart of the auto-start prepare methods: the same pattern, but it
        // shows backgroundLayout and is probed in the second chain of init and in the
        // btn_whiteList branch of onClick.
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // unflattenFromString parses "package/class". A class name that starts with "." is taken
        // as relative to the package, which is how the shorter component strings in this file are
        // written.
        settingIntent.setComponent(ComponentName.unflattenFromString("com.android.settings/.fuelgauge.appBatteryUseOptimization.AppBatteryUseOptimizationActivity"));
    }

    /**
     * 准备中兴的授权
     */
    private void prepareZteClearSettingsIntent() {
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity"));
    }

    /**
     * Targets the permission-editor activity by explicit class and passes this app's package in
     * the extra_pkgname extra. When isIntentResolvable fails it only logs an error, so the caller
     * gets no signal.
     */
    public static void openMiuiAppPermissionEditor(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        // setFlags replaces any flags already on the intent instead of adding to them. This is
        // fine here because the intent was just created.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(isIntentResolvable(intent, context)){
            context.startActivity(intent);
        }else{
            Log.e("TAG", "Intent is not available!");
        }
    }
    /**
     * 准备联想的授权
     */
    private void prepareLenovoHighPowerIntent() {
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.lenovo.powersetting", "com.lenovo.powersetting.ui.Settings$HighPowerApplicationsActivity"));
    }

    /**
     * Same structure as openMiuiAppPermissionEditor: same action, package and extra, but a
     * different activity class. openMiuiPermissionsByVersion uses it for value 8 and for every
     * value it does not recognize.
     */
    public static void openMiuiPermissionsEditor(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(isIntentResolvable(intent, context)){
            context.startActivity(intent);
        }else{
            Log.e("TAG", "Intent is not available!");
        }
    }

    /**
     * 准备乐视的授权
     */
    private void prepareLetvBackgroundIntent() {
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.BackgroundAppManageActivity"));
    }


    /**
     * 准备vivo的后台高耗电
     */
    private void prepareVivoPowerIntent() {
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(String propName)
    {
        String line;
        BufferedReader input = null;
        try
        {
            // Runs the shell command getprop with the property name appended and reads only the
            // first line of its output. It returns that line unchanged, or null when there is no
            // output. An IOException from exec or from reading returns null.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        }
        catch (IOException ex)
        {
            return null;
        }
        finally
        {
            // The finally block closes the reader whenever it was created, so the stream is also
            // released when readLine throws. Close failures here are printed, not passed on.
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Opens this app's details page in system settings and then shows a long toast telling the
     * user which notification switches to turn on. onClick calls it for the notification button
     * and for one lock-screen branch.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above gets the standard APPLICATION_DETAILS_SETTINGS action with a "package:"
        // URI. The lower branch addresses the settings app's details activity by class and passes
        // the package name as an extra.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
        Toast.makeText(this, "请点击通知栏管理页面，打开 『允许通知』 开关，然后打开 『在锁屏上显示』 开关", Toast.LENGTH_LONG).show();
    }

    /**
     * 准备oppo的后台高耗电
     */
    private void prepareOppoPowerIntent() {
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(ComponentName.unflattenFromString("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
    }


    /**
     * 准备魅族的授权
     */
    private void prepareMeizuBackgroundIntent() {
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_tip;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupViews();
    }

    /**
     * backButton, appBarLayout and titleView come from the base class. backButton is looked up by
     * id here rather than bound, and tapping it finishes the activity.
     */
    private void setupViews() {
        // 设置返回事件
        backButton = findViewById(R.id.base_iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appBarLayout.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.setting_tip));

        // Must come before init: every branch in init, and later in onClick, compares this field.
        manufacturer = getManufacturer();
        init();
    }

    /**
     * 准备华为的授权
     */
    private void prepareHuaweiProtectIntent() {
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
    }

    /**
     * 准备小米的授权
     */
    private void prepareMiuiHiddenAppsIntent() {
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity"));
    }


    /**
     * 准备奇酷的授权
     */
    private void prepareQikuPowerIntent() {
        backgroundLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(ComponentName.unflattenFromString("com.qiku.powerengine/.savepower.activity.MemoryDozeSettingActivity"));
    }

    /**
     * 准备锤子的自动启动
     */
    private void prepareSmartisanPermissionsIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(ComponentName.unflattenFromString("com.smartisanos.security/.PermissionsActivity"));
    }

    /**
     * 准备美图的自动启动
     */
    private void prepareMeituAutorunIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final ComponentName componentName = new ComponentName("com.meitu.mobile.security.autorun", "com.meitu.mobile.security.autorun.AutorunActivity");
        settingIntent.setComponent(componentName);
    }

    /**
     * 准备360的自动启动
     */
    private void prepare360AutoRunIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(ComponentName.unflattenFromString("com.yulong.android.coolsafe/.ui.activity.autorun.AutoRunListActivity"));
    }

    /**
     * 准备金立的自动启动
     */
    private void prepareGioneeSoftManagerIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.gionee.softmanager", "com.gionee.softmanager.MainActivity"));
    }


    /**
     * 准备中兴的自动启动
     */
    private void prepareZteAutoRunIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager"));
    }

    /**
     * 准备联想的自动启动
     */
    private void prepareLenovoPureBackgroundIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity"));
    }

    /**
     * 准备酷派的自动启动
     */
    private void prepareYuLongSecurityIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(new ComponentName("com.yulong.android.security", "com.yulong.android.seccenter.tabbarmain"));
    }


    /**
     * 准备乐视的自动启动
     */
    private void prepareLetvAutoBootIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setAction("com.letv.android.permissionautoboot");
    }

    public static void openMiuiAppPermissionsLegacy(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isIntentResolvable(intent, context)) {
            context.startActivity(intent);
        }
    }

    /**
     * 准备oppo的自动启动
     */
    private void prepareOppoStartupIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(ComponentName.unflattenFromString("com.coloros.safecenter/.startupapp.StartupAppListActivity"));
    }

    /**
     * 准备魅族的自动启动
     */
    private void prepareMeizuSecurityHomeIntent() {
        autoStartLayout.setVisibility(View.GONE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.security.HomeActivity"));
    }


    /**
     * 准备三星的自动启动
     */
    private void prepareSamsungMemoryManagerIntent() {
        autoStartLayout.setVisibility(View.VISIBLE);

        settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(ComponentName.unflattenFromString("com.samsung.memorymanager/.FragmentTabsActivity"));
    }

    /**
     * 获取手机厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }


    /**
     * Configures the panels in a fixed order: the auto-start chain, the background chain, the
     * battery panel, a single auto-start override, and finally the lock-screen texts. Each chain
     * first sets its panel to GONE, then a prepare method shows it and fills settingIntent, and
     * resolveActivity decides whether it stays visible and gets a tip. Both chains overwrite
     * settingIntent. When a manufacturer appears in both, the field ends up holding the background
     * intent.
     */
    protected void init() {

        // 关闭智能模式省电
        btnCloseDoze.setOnClickListener(this);
        // The activity itself is the listener for all six buttons, and onClick tells them apart
        // by view id.
        btnLockScreen.setOnClickListener(this);
        btnNotification.setOnClickListener(this);
        btnSelfStart.setOnClickListener(this);
        btnThirdSoft.setOnClickListener(this);
        btnWhiteList.setOnClickListener(this);

        // The battery and lock-screen panels start hidden. Only the API-level check and the
        // manufacturer checks further down in this method show them.
        batteryLayout.setVisibility(View.GONE);
        lockScreenLayout.setVisibility(View.GONE);


        PackageManager packageManager = getPackageManager();
        // Default for any manufacturer string with no branch below. The same GONE state is
        // restored when a prepare method's screen does not resolve.
        autoStartLayout.setVisibility(View.GONE);

        if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            prepareMiuiAutoStartIntent();
            // With flag 0, resolveActivity returns null when nothing matches. In that case the
            // panel that prepareMiuiAutoStartIntent just made visible is hidden again and the
            // layout's default text is kept.
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要把 布谷鸟闹钟 加入到启动白名单。\n\n请点击『去设置』，在弹出的『自启动管理』列表中，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            prepareHuaweiBootAppIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要允许 布谷鸟闹钟 的自动启动。\n\n请点击『去设置』，在弹出的『自动启动管理』中，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("samsung")) {
            // Two candidate screens are tried in order: first the one from
            // prepareSamsungMemoryManagerIntent, then the one from prepareSmartManagerIntent. The
            // tip text names the path inside whichever screen resolved, and the panel is hidden
            // only when neither resolves.
            prepareSamsungMemoryManagerIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null){
                prepareSmartManagerIntent();
                if(packageManager.resolveActivity(settingIntent,0) == null)
                {
                    autoStartLayout.setVisibility(View.GONE);
                } else{
                    mainTipText.setText("闹钟核心服务的持续运行需要 布谷鸟闹钟 在屏幕关闭时继续运行。\n\n请点击『去设置』，在弹出的『智能管理器』中，选择『自动运行应用程序』，打开 布谷鸟闹钟 对应的开关。");
                }
            }else{
                mainTipText.setText("闹钟核心服务的持续运行需要 布谷鸟闹钟 在屏幕关闭时继续运行。\n\n请点击『去设置』，在弹出的『智能管理器』中，选择『内存』中的『自动运行应用程序』，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if(manufacturer.equalsIgnoreCase("Meizu")){
            prepareMeizuSecurityHomeIntent();
            if(packageManager.resolveActivity(settingIntent,0) == null){
                // The fallback keeps the intent and its flags and only swaps the component, so the
                // second probe tests a different activity of the same package.
                settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity"));
                if(packageManager.resolveActivity(settingIntent, 0) == null){
                    autoStartLayout.setVisibility(View.GONE);
                }else{
                    mainTipText.setText("闹钟核心服务的持续运行需要 布谷鸟闹钟 在屏幕关闭时继续运行。\n\n请点击『去设置』，在弹出的『权限管理』列表中，点击『自启动管理』，打开 布谷鸟闹钟 对应的开关。");
                }
            }else{
                mainTipText.setText("闹钟核心服务的持续运行需要 布谷鸟闹钟 在屏幕关闭时继续运行。\n\n请点击『去设置』，在弹出的『自启动』列表中，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            prepareOppoStartupIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要把 布谷鸟闹钟 加入到自启动管理。\n\n请点击『去设置』，在弹出的『自启动管理』中，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            // No prepare method covers this manufacturer, so the intent is built inline. Three
            // components are tried in order and the first that resolves picks the tip. The panel
            // is hidden only if all three fail, and the first and third candidates share the same
            // text. onClick repeats the same chain for btn_selfStart and btn_lock_screen.
            autoStartLayout.setVisibility(View.VISIBLE);
            settingIntent = new Intent();
            settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity"));
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager"));
                if (packageManager.resolveActivity(settingIntent, 0) != null) {
                    mainTipText.setText("闹钟核心服务的持续运行需要允许 布谷鸟闹钟 加入到自启动管理。\n\n请点击『去设置』，在弹出的『自启动管理』列表中，打开 布谷鸟闹钟 对应的开关。");
                } else {
                    settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.PurviewTabActivity"));
                    if (packageManager.resolveActivity(settingIntent, 0) != null) {
                        mainTipText.setText("闹钟核心服务的持续运行需要允许 布谷鸟闹钟 加入到自启动管理。\n\n请点击『去设置』，页面选择『软件管理』，在弹出的『权限管理』列表中，选择『权限』,并点击『自启动管理』，打开 布谷鸟闹钟 对应的开关。");
                    } else {
                        autoStartLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要允许 布谷鸟闹钟 加入到自启动管理。\n\n请点击『去设置』，页面选择『软件管理』，在弹出的『权限管理』列表中，选择『权限』,并点击『自启动管理』，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("Letv")) {
            prepareLetvAutoBootIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要 布谷鸟闹钟 加入到自启动白名单。\n\n请点击『去设置』，在弹出的『自启动管理』中，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("YuLong")) {
            prepareYuLongSecurityIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要允许 布谷鸟闹钟 的自启动。\n\n请点击『去设置』，在弹出的『酷管家』中，找到『软件管理』->『自启动管理』，取消勾选 布谷鸟闹钟，将 闹钟 的状态改为『已允许』。");
            }
        } else if (manufacturer.equalsIgnoreCase("LENOVO")) {
            prepareLenovoPureBackgroundIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要允许 布谷鸟闹钟 的后台自启、后台 GPS 和后台运行。\n\n请点击『去设置』，在弹出的『后台管理』中，分别找到『后台自启』、『后台 GPS』和『后台运行』，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("ZTE")) {
            prepareZteAutoRunIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要 布谷鸟闹钟 加入到自启动白名单。\n\n请点击『去设置』，在弹出的『自启动管理』中，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("GIONEE")) {
            prepareGioneeSoftManagerIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要允许 布谷鸟闹钟 的自启动和后台运行。\n\n请点击『去设置』，在弹出的『系统管家』中，分别找到『应用管理』->『应用自启』和『绿色后台』->『清理白名单』，将 布谷鸟闹钟 添加到白名单。");
            }
        } else if (manufacturer.equalsIgnoreCase("smartisan")) {
            prepareSmartisanPermissionsIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要 布谷鸟闹钟 加入到自启动白名单，保证响铃的服务在重启后不会失效。\n\n请点击『去设置』，在弹出的『权限管理』中，选择『自启动权限管理』，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("360")) {
            prepare360AutoRunIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                mainTipText.setText("闹钟核心服务的持续运行需要 布谷鸟闹钟 加入到自启动白名单，保证响铃的服务在重启后不会失效。\n\n请点击『去设置』，在弹出的『应用启动管理』中，选择 布谷鸟闹钟，打开对应的开关。");
            }
        }

        // Start of the background chain, using the same pattern as above. Because each prepare
        // call here replaces settingIntent, the field no longer holds the auto-start intent once
        // one of these branches runs.
        backgroundLayout.setVisibility(View.GONE);
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            prepareMiuiHiddenAppsIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                backgroundLayout.setVisibility(View.GONE);
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要把 布谷鸟闹钟 的神隐模式关闭。\n\n请点击『去设置』，在弹出的神隐模式应用列表中，点击 布谷鸟闹钟 ，然后选择『无限制』和『允许定位』。");
            }
        } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            prepareHuaweiProtectIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                backgroundLayout.setVisibility(View.GONE);
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要把 布谷鸟闹钟 加入到锁屏清理白名单。\n\n请点击『去设置』，在弹出的『受保护应用』列表中，将 闹钟 对应的开关打开。");
            }
        } else if (manufacturer.equalsIgnoreCase("Meizu")) {
            prepareMeizuBackgroundIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                // Alternate background-management component in the same package, probed only when
                // the one from prepareMeizuBackgroundIntent does not resolve. The tip is the same
                // either way.
                settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.powerui.AppPowerManagerActivity"));
                if (packageManager.resolveActivity(settingIntent, 0) != null) {
                    backgroundTipText.setText("闹钟服务的后台持续运行需要允许 布谷鸟闹钟 保持后台运行。\n\n请点击『去设置』，在弹出的『后台管理』界面中，点击 布谷鸟闹钟，选择『允许后台运行』。");
                } else {
                    backgroundLayout.setVisibility(View.GONE);
                }
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要允许 布谷鸟闹钟 保持后台运行。\n\n请点击『去设置』，在弹出的『后台管理』界面中，点击 布谷鸟闹钟，选择『允许后台运行』。");
            }
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            prepareOppoPowerIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                settingIntent.setComponent(ComponentName.unflattenFromString("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
                if (packageManager.resolveActivity(settingIntent, 0) != null) {
                    backgroundTipText.setText("闹钟服务的后台持续运行需要 布谷鸟闹钟 关闭后台冻结。\n\n请点击『去设置』，在弹出的『后台冻结，自动优化』中，关闭 布谷鸟闹钟 对应的开关。");
                } else {
                    backgroundLayout.setVisibility(View.GONE);
                }
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要 布谷鸟闹钟 关闭后台冻结。\n\n请点击『去设置』，在弹出的『电池』界面中，点击『其他』，选择 布谷鸟闹钟，关闭『后台冻结，自动优化』对应的两个开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            prepareVivoPowerIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                // Fallback component from a second package, probed when the one from
                // prepareVivoPowerIntent does not resolve. Both paths give the same tip, and only
                // a double miss hides the panel.
                settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.abeui/.highpower.ExcessivePowerManagerActivity"));
                if (packageManager.resolveActivity(settingIntent, 0) == null) {
                    backgroundLayout.setVisibility(View.GONE);
                } else {
                    backgroundTipText.setText("闹钟服务的后台持续运行需要允许 布谷鸟闹钟 在后台高耗电时运行。\n\n请点击『去设置』，在弹出的『后台高耗电』中，将 布谷鸟闹钟 对应的开关打开。");
                }
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要允许 布谷鸟闹钟 在后台高耗电时运行。\n\n请点击『去设置』，在弹出的『后台高耗电』中，将 布谷鸟闹钟 对应的开关打开。");
            }
        } else if (manufacturer.equalsIgnoreCase("Letv")) {
            prepareLetvBackgroundIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                backgroundLayout.setVisibility(View.GONE);
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要禁止 布谷鸟闹钟 被自动清理。\n\n请点击『去设置』，在弹出的『应用保护』中，关闭 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("LENOVO")) {
            prepareLenovoHighPowerIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                backgroundLayout.setVisibility(View.GONE);
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要关闭 布谷鸟闹钟 的后台耗电优化。\n\n请点击『去设置』，在弹出的『后台耗电优化』中，关闭 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("ZTE")) {
            prepareZteClearSettingsIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                backgroundLayout.setVisibility(View.GONE);
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要 布谷鸟闹钟 加入到锁屏清理白名单。\n\n请点击『去设置』，在弹出的『锁屏清理』列表中，打开 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("smartisan")) {
            prepareSmartisanBatteryIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                backgroundLayout.setVisibility(View.GONE);
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要关闭 布谷鸟闹钟 的耗电优化，保证闹钟的后台响铃和响铃的准确性。\n\n请点击『去设置』，在弹出的『应用耗电优化』中，关闭 布谷鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("360")) {
            prepareQikuPowerIntent();
            if (packageManager.resolveActivity(settingIntent, 0) == null) {
                backgroundLayout.setVisibility(View.GONE);
            } else {
                backgroundTipText.setText("闹钟服务的后台持续运行需要打开 布谷鸟闹钟 的应用保护，保证闹钟的后台响铃和响铃的准确性。\n\n请点击『去设置』，在弹出的『锁屏受保护应用』中，勾选 布谷鸟闹钟 的『锁屏运行』。");
            }
        }

        // The battery panel depends only on the API level and the manufacturer, with no resolve
        // check. API 23 is where the exemption that the btn_closeDoze branch requests exists, so
        // on lower levels the panel stays hidden.
        final int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // 锤子手机不显示电池优化设置
        if (currentApiVersion >= 23 && !manufacturer.equalsIgnoreCase("smartisan")) {
            batteryLayout.setVisibility(View.VISIBLE);
            // The two tips match what the btn_closeDoze branch opens for this manufacturer versus
            // all others: a list screen where the filter must be changed, versus a single
            // confirmation dialog.
            if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                batteryTipText.setText("布谷鸟闹钟的准确运行需要把 布谷鸟闹钟 加入到电池优化的忽略名单当中。\n\n请点击『去设置』，在弹出的『忽略电池优化』菜单中，将最上面的条目由 允许 改为 所有应用，再点击 布谷鸟闹钟，选择『允许』。");
            } else {
                batteryTipText.setText("布谷鸟闹钟的准确运行需要把 布谷鸟闹钟 加入到电池优化的忽略名单当中。\n\n请点击『去设置』，在弹出的『忽略电池优化』对话框中，点击『是』。");
            }
        }
        // The auto-start chain above has no branch for this manufacturer, so the panel is shown
        // here without probing anything. The btn_selfStart branch in onClick resolves
        // prepareMeituAutorunIntent before it starts the screen.
        if (manufacturer.equalsIgnoreCase("Meitu")) {
            autoStartLayout.setVisibility(View.VISIBLE);
        }


        // The first four comparisons in this block use equals, so they are case-sensitive: the
        // manufacturer string must match exactly. The last one uses equalsIgnoreCase like the rest
        // of the class. This block only shows static tips and resolves no intent.
        if (manufacturer.equals("Xiaomi")) {
            lockScreenLayout.setVisibility(View.VISIBLE);
            lockScreenTipText.setText("布谷鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，点击『权限』，在弹出的『权限管理』界面中，请设置『锁屏显示和后台弹出界面』为允许。"+
                    "(miui8以下可能无[锁屏显示]选项，锁屏下也会正常弹出响铃界面的,么么哒(*^‧^*) )");
        } else if (manufacturer.equals("Meizu")) {
            lockScreenLayout.setVisibility(View.VISIBLE);
            lockScreenTipText.setText("布谷鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，在弹出的『权限管理』界面中，请设置 『锁屏下显示界面』为允许。");
        } else if (manufacturer.equals("vivo")) {
        lockScreenLayout.setVisibility(View.VISIBLE);
            lockScreenTipText.setText("布谷鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，页面选择『软件管理』，在弹出的『权限管理』列表中设置『锁屏显示』，进入『锁屏显示』页面，打开布谷鸟闹钟 对应的开关。");
        } else if (manufacturer.equals("smartisan")) {
            lockScreenLayout.setVisibility(View.VISIBLE);
            lockScreenTipText.setText(
                    "布谷鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，在弹出的『权限管理』界面中，请点击 『覆盖锁屏显示』设置为允许。"
            );
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            lockScreenLayout.setVisibility(View.VISIBLE);
            lockScreenTipText.setText("布谷鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，在通知栏管理页面，打开 『允许通知』 开关，然后打开 『在锁屏上显示』 开关");
        }

    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // overridePendingTransition has to follow finish to replace the exit animation. Here the
        // screen leaves with a slide-in-left, slide-out-right pair.
        super.onBackPressed();
        this.finish();

        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    /**
     * Dispatches on view id. In the branches that depend on the manufacturer, most paths that
     * start a screen, or find nothing to start, return early. The trailing applyActivityTransition
     * and MobclickAgent event in each branch therefore run only when no manufacturer branch
     * matched, or when a branch ends without returning. Every inner start is wrapped in try/catch
     * that prints the exception and stops there.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_notification) {
            openNotificationSettings();
        } else if (id == R.id.btn_third_soft) {
            // Opens HelpNoteActivity for every manufacturer, then applies the transition and
            // records the analytics event "set_third_safty" unconditionally.
            HelpNoteActivity.start(this);
            applyActivityTransition();
            MobclickAgent.onEvent(this, "set_third_safty");
        } else if (id == R.id.btn_whiteList) {
            if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                // Each whitelist branch calls its prepare method again because settingIntent may
                // still hold an intent from another panel. The toast with the next step shows only
                // after startActivity returns without throwing.
                prepareMiuiHiddenAppsIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请点击 布谷鸟闹钟，选择 无限制 和 允许定位", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                prepareHuaweiProtectIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("Meizu")) {
                // Two-step fallback. The alternate AppPowerManagerActivity component is tried when
                // the first screen does not resolve, and also when starting it throws. Either
                // route ends the click after the second attempt.
                prepareMeizuBackgroundIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请点击 布谷鸟闹钟，选择 允许后台运行", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.powerui.AppPowerManagerActivity"));
                        if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                            return;
                        } else {
                            try {
                                startActivity(settingIntent);
                                Toast.makeText(this, "请点击 布谷鸟闹钟，选择 允许后台运行", Toast.LENGTH_LONG).show();
                                return;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                return;
                            }
                        }
                    }
                }
                // 备用的后台管理入口
                settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.powerui.AppPowerManagerActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请点击 布谷鸟闹钟，选择 允许后台运行", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("OPPO")) {
                prepareOppoPowerIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请点击 其他，选择 布谷鸟闹钟，关闭两个开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        settingIntent.setComponent(ComponentName.unflattenFromString("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
                        if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                            return;
                        } else {
                            try {
                                startActivity(settingIntent);
                                Toast.makeText(this, "请选择 耗电保护-布谷鸟闹钟，关闭两个开关", Toast.LENGTH_LONG).show();
                                return;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                return;
                            }
                        }
                    }
                }
                // 备用的耗电保护入口
                settingIntent.setComponent(ComponentName.unflattenFromString("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请选择 耗电保护-布谷鸟闹钟，关闭两个开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("vivo")) {
                prepareVivoPowerIntent();
                // The fallback component is tried only when the first does not resolve. If the
                // first resolves but starting it throws, the method returns without trying the
                // second.
                if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.abeui/.highpower.ExcessivePowerManagerActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("Letv")) {
                // This branch and the next two start their screen without a follow-up toast.
                // Unresolved screens and failed starts both just return.
                prepareLetvBackgroundIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("LENOVO")) {
                prepareLenovoHighPowerIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("ZTE")) {
                prepareZteClearSettingsIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("smartisan")) {
                prepareSmartisanBatteryIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请关闭 布谷鸟闹钟 的耗电优化开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("360")) {
                // Unlike the other whitelist branches, a failed resolve here does not return, so
                // control falls through to the transition and the "set_syswhite" event below.
                prepareQikuPowerIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请勾选 布谷鸟闹钟 的 锁屏运行", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            // Reached only when no manufacturer branch above matched, or when a branch ended
            // without returning.
            applyActivityTransition();
            MobclickAgent.onEvent(this, "set_syswhite");
        } else if (id == R.id.btn_selfStart) {
            if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                // The auto-start branches follow the same pattern as the whitelist ones: call the
                // prepare method again, probe with resolveActivity, start the screen, and show a
                // toast only after a start that does not throw.
                prepareMiuiAutoStartIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("Meitu")) {
                prepareMeituAutorunIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                prepareHuaweiBootAppIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("samsung")) {
                prepareSamsungMemoryManagerIntent();
                getPackageManager().resolveActivity(settingIntent, 0);
                prepareSmartManagerIntent();
                // This branch has no return. After the start attempt, and even when it fails and
                // is only printed, the transition and the "set_autostart" event below still run.
                try {
                    startActivity(settingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (manufacturer.equalsIgnoreCase("Meizu")) {
                prepareMeizuSecurityHomeIntent();
                // The same two-step fallback as the background branch. PermissionMainActivity is
                // tried when the security home screen does not resolve or fails to start, and its
                // toast tells the user to open the auto-start entry first.
                if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity"));
                        if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                            return;
                        } else {
                            try {
                                startActivity(settingIntent);
                                Toast.makeText(this, "请点击 自启动管理，选择 布谷鸟闹钟", Toast.LENGTH_LONG).show();
                                return;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                return;
                            }
                        }
                    }
                }
                // 备用的权限管理入口
                settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请点击 自启动管理，选择 布谷鸟闹钟", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("OPPO")) {
                prepareOppoStartupIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }

            else if (manufacturer.equalsIgnoreCase("vivo")) {
                // Repeats init's three-component chain. Only when the first component resolves but
                // its start throws does it fall back to the package's own launch intent from
                // getLaunchIntentForPackage, with a toast pointing to the auto-start entry.
                settingIntent = new Intent();
                settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager"));
                    if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.PurviewTabActivity"));
                        if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                            return;
                        } else {
                            try {
                                startActivity(settingIntent);
                                Toast.makeText(this, "请先点击 权限，在点击 自启动", Toast.LENGTH_LONG).show();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请先点击 权限，在点击 自启动", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent it = getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(it);
                            Toast.makeText(this, "请点击 软件管理-自启动管理", Toast.LENGTH_LONG).show();
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                }
            }
            else if (manufacturer.equalsIgnoreCase("Letv")) {
                prepareLetvAutoBootIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("YuLong")) {
                prepareYuLongSecurityIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("LENOVO")) {
                prepareLenovoPureBackgroundIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("ZTE")) {
                prepareZteAutoRunIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("GIONEE")) {
                prepareGioneeSoftManagerIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("smartisan")) {
                prepareSmartisanPermissionsIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请打开 自启动权限管理，选择 布谷鸟闹钟", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("360")) {
                // A failed resolve here falls through to the transition and the "set_autostart"
                // event instead of returning, the same as the matching whitelist branch.
                prepare360AutoRunIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请选择 布谷鸟闹钟，打开 相应的开关", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            applyActivityTransition();
            MobclickAgent.onEvent(this, "set_autostart");
        } else if (id == R.id.btn_closeDoze) {
            // The PowerManager exemption API used below exists from API 23 (M). On older releases
            // the click does nothing, and init keeps this panel hidden there too.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            PowerManager pMgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // When the app is already exempt, only a short toast is shown, followed by the
            // transition and the "set_batteryb_optimi" event. This is the only path in this branch
            // that records the event.
            if (pMgr.isIgnoringBatteryOptimizations(this.getPackageName())) {
                // 已处于忽略电池优化
                Toast.makeText(this, "你已经忽略了电池优化", Toast.LENGTH_SHORT).show();
                applyActivityTransition();
                MobclickAgent.onEvent(this, "set_batteryb_optimi");
                return;
            }
            // Reads Build.MANUFACTURER directly; this is the same value setupViews stored in the
            // field. For this one manufacturer the settings app's high-power application list is
            // opened by component, and a long toast explains how to switch its filter.
            if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                try {
                    Intent ihuawei = new Intent();
                    ihuawei.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ihuawei.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$HighPowerApplicationsActivity"));
                    startActivity(ihuawei);
                    Toast.makeText(this, "请把最上面的条目由 允许 改为 所有应用，在选择 布谷鸟闹钟", Toast.LENGTH_LONG).show();
                } catch (Exception ee) {
                    ee.printStackTrace();
                    Toast.makeText(this, "布谷鸟闹钟 未找到 电池优化项", Toast.LENGTH_SHORT).show();
                }
            } else {
                // 直接弹出加入忽略对话框
                try {
                    // This action with a "package:" URI asks the system to show its exemption
                    // dialog for this package. Any exception from startActivity, for example when
                    // no activity handles the action, shows a short "not found" toast instead.
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    startActivity(intent);
                    Toast.makeText(this, "布谷鸟闹钟只会消耗少许电量，可放心关闭", Toast.LENGTH_LONG).show();

                } catch (Exception ee) {
                    ee.printStackTrace();
                    Toast.makeText(this, "布谷鸟闹钟  未找到  电池优化项", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.btn_lock_screen) {
            if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                // Delegates to the static opener that branches on the property value. The toast is
                // shown regardless, because that helper does not report whether anything was
                // started.
                SettingTipActivity.openMiuiPermissionsByVersion(this);
                Toast.makeText(this, "请设置[锁屏显示和后台弹出界面]为允许", Toast.LENGTH_LONG).show();
                return;
            }else if (manufacturer.equalsIgnoreCase("Meizu")) {
                // Addressed by action with the default category and no resolve probe, so a missing
                // handler surfaces as the exception caught below. The toast is shown before
                // startActivity, so it appears even when the start fails.
                settingIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                settingIntent.addCategory(Intent.CATEGORY_DEFAULT);
                settingIntent.putExtra("packageName", "com.doudoubird.alarmcolck");
                try {
                    Toast.makeText(this, "请设置[锁屏下显示界面]为允许", Toast.LENGTH_LONG).show();
                    startActivity(settingIntent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }  else if (manufacturer.equalsIgnoreCase("smartisan")) {
                // Reuses the screen from prepareSmartisanPermissionsIntent. init's lock-screen tip
                // for this manufacturer points to an entry inside that same permissions screen.
                prepareSmartisanPermissionsIntent();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    return;
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请设置[覆盖锁屏显示]为打开", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }else if (manufacturer.equalsIgnoreCase("oppo")) {
                // Reuses the notification-settings opener, which shows its own toast. This branch
                // does not return, so the transition and the "set_lockedshow" event below also
                // run.
                openNotificationSettings();
            }else if (manufacturer.equalsIgnoreCase("vivo")) {
                // The same three-component chain as the btn_selfStart branch, including the
                // fallback to the package's launch intent when the first screen resolves but fails
                // to start. The toasts here point to the lock-screen entry instead of auto-start.
                settingIntent = new Intent();
                settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager"));
                    if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 布谷鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.PurviewTabActivity"));
                        if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                            return;
                        } else {
                            try {
                                startActivity(settingIntent);
                                Toast.makeText(this, "请先点击 权限，在点击 锁屏显示", Toast.LENGTH_LONG).show();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                } else {
                    try {
                        startActivity(settingIntent);
                        Toast.makeText(this, "请先点击 权限，在点击 锁屏显示", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent it = getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(it);
                            Toast.makeText(this, "请先点击 权限，在点击 锁屏显示", Toast.LENGTH_LONG).show();
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                }
            }
            // Reached after the notification branch, after any branch that ends without returning,
            // or when no manufacturer matched.
            applyActivityTransition();
            MobclickAgent.onEvent(this, "set_lockedshow");
        }
    }

    /**
     * Supplies no presenter to the base class, returning null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
