/*
 * An Android screen that shows one offer task's steps, runs the current step and reports earned
 * points. start launches it with the task id and an entry type, and initData then sets up three
 * flows: task text parsed off the main thread for the title, a presenter that fetches task detail,
 * and an ad-point (reward) request. The presenter answers through the TaskDetailView callbacks:
 * showTaskDetail, openStepLink, the error handlers and the ad-point handlers. The screen shares
 * taskDetail, a 1-based currentStep, two retry counters and two RxJava timers across these
 * callbacks. After a step link opens, onResume refetches and polls again; a reward opens a point
 * dialog and posts an event on EventBus.
 */
package net.youmi.overseas.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.base.YoumiWebActivity;
import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.OfferWallCallbackEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;
import net.youmi.overseas.android.ui.adapter.TaskDetailStepAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import offerwall.sdk.internal.core.AppConfig;
import offerwall.sdk.internal.core.dialog.CountdownDialog;
import offerwall.sdk.internal.core.dialog.LoadingDialog;
import offerwall.sdk.internal.core.dialog.PermissionTipDialog;
import offerwall.sdk.internal.core.lang.model.TaskInfo;
import offerwall.sdk.internal.core.lang.parser.TaskInfoParser;
import offerwall.sdk.internal.core.link.BrowserHelper;
import offerwall.sdk.internal.core.link.DeepLinkHelper;
import offerwall.sdk.internal.core.mvp.contract.TaskDetailPresenter;
import offerwall.sdk.internal.core.mvp.contract.TaskDetailView;
import offerwall.sdk.internal.core.mvp.impl.TaskDetailPresenterImpl;
import offerwall.sdk.internal.core.presenter.TaskDetailPresenterBase;
import offerwall.sdk.internal.core.util.DateUtils;
import offerwall.sdk.internal.core.util.permission.PermissionHelper;

/**
 * 任务详情页面
 */
public class YoumiTaskDetailActivity extends YoumiBaseActivity implements TaskDetailView {

    /**
     * 页面入口
     */
    public static void start(Activity activity, long oid, int fromType) {
        // The request code 101 comes back to the caller's onActivityResult; RESULT_OK is set only
        // when the back button closes the page after a step link was opened.
        Intent intent = new Intent(activity, YoumiTaskDetailActivity.class);
        intent.putExtra("oid", oid);
        intent.putExtra("fromType", fromType);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * 任务ID
     */
    public long oid;
    /**
     * Passed to every ad-point request; onResume overwrites it with 4 once detail is loaded, so
     * later requests from showTaskDetail also send 4.
     */
    public int fromType;

    /**
     * 等待返回
     */
    public boolean waitingForResult = false;

    /**
     * Shared by onLoadError and onStepError and never reset, so failures from both paths add up;
     * the fourth in total ends the page.
     */
    public int networkErrorCount = 0;
    /**
     * Counts failures from getAdPointException and getAdPointFail together; retries stop once it
     * reaches 4.
     */
    public int adPointErrorCount = 0;

    /**
     * Null until the first showTaskDetail call; the button click handler returns early while it is
     * null.
     */
    public TaskDetailEntity taskDetail;
    /**
     * Created lazily by showStepWait and dismissed either by that method's timer or early by
     * getAdPointSuccess.
     */
    public CountdownDialog countdownDialog;

    public TextView titleView;
    public RecyclerView stepList;
    public TaskInfo taskInfo;
    public TaskDetailPresenter presenter;
    public TaskDetailStepAdapter stepAdapter;

    public ConstraintLayout doTaskLayout;
    public ShapeableImageView doTaskBg;
    public TextView doTaskView;
    public TextView lastClickView;
    /**
     * Timer that counts down the step's click interval; disposed before a new countdown starts and
     * in onDestroy.
     */
    public Disposable countdownDisposable;
    /**
     * Timer that closes the countdown dialog after a fixed wait; disposed by itself on the last
     * tick or in onDestroy.
     */
    public Disposable stepDisposable;

    /**
     * Set by openStepLink; the back button reads it to decide whether to return RESULT_OK.
     */
    public boolean hasCompletedStep = false;
    /**
     * 1-based step number from the server; every lookup uses get(currentStep - 1), so step 1 is
     * the first list item.
     */
    public int currentStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_youmi_task_detail;
    }


    @Override
    public void initViews() {
        RelativeLayout toolbar = findViewById(R.id.rl_tool_bar);
        titleView = findViewById(R.id.tv_title);
        stepList = findViewById(R.id.rv_task_step);
        doTaskView = findViewById(R.id.tv_do_task);
        doTaskLayout = findViewById(R.id.cl_do_task);
        doTaskBg = findViewById(R.id.iv_do_task_bg);
        lastClickView = findViewById(R.id.tv_last_click_time);
        FrameLayout cancelLayout = findViewById(R.id.fl_back);

        // The title colour is applied only when a toolbar colour is configured. Color.parseColor
        // throws IllegalArgumentException on a malformed colour string.
        if (!TextUtils.isEmpty(AppConfig.getInstance().toolbarColor)) {
            setStatusBarStyle(4);
            toolbar.setBackgroundColor(Color.parseColor(AppConfig.getInstance().toolbarColor));
            if (!TextUtils.isEmpty(AppConfig.getInstance().titleColor)) {
                titleView.setTextColor(Color.parseColor(AppConfig.getInstance().titleColor));
            }
        } else {
            setStatusBarStyle(0);
        }

        doTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before the detail arrives do nothing.
                if (taskDetail == null || taskDetail.getTaskStepList() == null) {
                    return;
                }
                // An empty step list, or a current step whose record status is 2 (the same status
                // that makes showTaskDetail hide this button), ignores the click.
                if (taskDetail.getTaskStepList().isEmpty() ||
                        taskDetail.getTaskStepList().get(currentStep - 1).getRecordStatus() == 2) {
                    return;
                }
                int payoutType = taskDetail.getTaskStepList().get(currentStep - 1).getPayoutType();
                // Without the permission, payout types 2 and 3 show the tip instead of submitting;
                // the user must tap again after granting. Any other payout type submits directly.
                if (!PermissionHelper.isGranted(context)) {
                    if (payoutType == 3) {
                        showPermissionTip();
                        return;
                    } else if (payoutType == 2) {
                        showPermissionTip();
                        return;
                    }
                }
                // The loading dialog stays up until a presenter callback such as openStepLink,
                // onStepError or onTaskError hides it.
                showLoading();
                ((TaskDetailPresenterImpl) presenter).submitStep(oid, taskDetail.getTaskStepList().get(currentStep - 1).getId());
            }
        });

        cancelLayout.setOnClickListener(v -> {
            if (hasCompletedStep) {
                setResult(RESULT_OK);
            }
            finish();
        });
    }

    @Override
    public void initData() {
        // Must pair with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("oid")) {
                oid = getIntent().getLongExtra("oid", 0);
            }
            if (getIntent().hasExtra("fromType")) {
                fromType = getIntent().getIntExtra("fromType", 0);
            }
        }

        if (AppConfig.getInstance().debugMode) {
            debugLevel = 2;
            applyDebugLevel();
        }

        // Runs in parallel with the presenter fetch below, so taskInfo may still be null when
        // showTaskDetail runs; that is why showTaskDetail falls back to string resources.
        loadTaskDetail();
        showLoading();
        TaskDetailPresenterImpl presenterImpl = new TaskDetailPresenterImpl();
        presenter = presenterImpl;
        ((TaskDetailPresenterBase) presenterImpl).view = this;
        presenterImpl.fetchTaskDetail(oid);
        ((TaskDetailPresenterImpl) presenter).startAdPoint();
    }


    /**
     * Shows the countdown dialog and closes it after totalSeconds. The interval has a zero initial
     * delay, so tick n arrives at n seconds. With 4, ticks 0 to 3 do nothing and tick 4 at about
     * four seconds dismisses the dialog and disposes the timer.
     */
    public final void showStepWait(long totalSeconds) {
        if (countdownDialog == null) {
            countdownDialog = new CountdownDialog(this);
        }
        countdownDialog.show();

        try {
            stepDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Long>() {
                                @Override
                                public void accept(Long o) throws Exception {
                                    if ((long) o == totalSeconds) {
                                        if (countdownDialog != null && countdownDialog.isShowing()) {
                                            countdownDialog.dismiss();
                                        }
                                        stepDisposable.dispose();
                                        stepDisposable = null;
                                    }
                                }
                            },
                            e -> e.printStackTrace()
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the parsed task text for later labels and the step adapter, and sets the title to name
     * plus subtitle; a null input falls back to the default title string.
     */
    private void showTaskTitle(TaskInfo taskInfo) throws Exception {
        if (taskInfo != null) {
            this.taskInfo = taskInfo;
            titleView.setText(this.taskInfo.name + " " + this.taskInfo.subtitle);
        } else {
            titleView.setText(R.string.youmi_task_detail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String object) {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            // Set when a step link was opened. Clearing it first makes each return from a step
            // refresh only once. The refresh refetches detail, holds a four-second wait dialog and
            // restarts ad-point polling.
            if (waitingForResult) {
                waitingForResult = false;
                ((TaskDetailPresenterImpl) presenter).fetchTaskDetail(oid);
                showStepWait(4);
                ((TaskDetailPresenterImpl) presenter).startAdPoint();
            }

            // Every resume with loaded detail asks for points again, tagged with entry type 4.
            if (taskDetail != null) {
                fromType = 4;
                ((TaskDetailPresenterImpl) presenter).requestAdPoint(
                        AppConfig.getInstance().appKey,
                        AppConfig.getInstance().getToken(),
                        taskDetail.getOid(),
                        fromType,
                        taskDetail.getPackageName(),
                        DateUtils.format(new Date())
                );
            }
        }
    }

    /**
     * Counts the step's remaining click interval down on the button. The interval starts after one
     * second, so tick n means n seconds have passed and leftTime is total minus n. Any earlier
     * countdown is disposed first so that two timers never write to the button. The button stays
     * disabled until the last tick.
     */
    public void startCountdown(long total) {
        if (isDestroyed()) {
            return;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        try {
            countdownDisposable = Flowable.interval(1, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Long>() {
                                @Override
                                public void accept(Long o) throws Exception {
                                    // Example: total 3725, tick 1 gives leftTime 3724, which
                                    // formats to 01:02:04 below.
                                    long value = (long) o;
                                    long leftTime = total - value;
                                    // At the final tick the button is re-enabled, given the
                                    // configured or default colour and the earn-coins text, and
                                    // the timer stops itself.
                                    if ((long) o == total) {
                                        doTaskLayout.setEnabled(true);
                                        if (!TextUtils.isEmpty(AppConfig.getInstance().buttonColor)) {
                                            doTaskBg.setBackgroundColor(Color.parseColor(AppConfig.getInstance().buttonColor));
                                        } else {
                                            doTaskBg.setBackgroundColor(Color.parseColor("#5D5FEF"));
                                        }
                                        doTaskView.setText(context.getString(R.string.youmi_earn_coins, taskDetail.getTotPayout() + AppConfig.getInstance().coinUnit));
                                        countdownDisposable.dispose();
                                    } else {
                                        // 剩余时间格式化为 hh:mm:ss
                                        int seconds = (int) (leftTime * 1000 / 1000);
                                        int minutes;
                                        if (seconds >= 60) {
                                            minutes = seconds / 60;
                                            seconds %= 60;
                                        } else {
                                            minutes = 0;
                                        }
                                        int hours;
                                        if (minutes >= 60) {
                                            hours = minutes / 60;
                                            minutes %= 60;
                                        } else {
                                            hours = 0;
                                        }
                                        // Each part is padded to two digits; hours of 100 or more
                                        // print in full.
                                        String time = (hours >= 10 ? "" : "0") + hours + ":"
                                                + (minutes >= 10 ? "" : "0") + minutes + ":"
                                                + (seconds >= 10 ? String.valueOf(seconds) : "0" + seconds);
                                        doTaskView.setText(String.format(getString(R.string.step_click_after), time));
                                        // Disabling the layout is what blocks clicks during the
                                        // countdown; the click handler itself does not check the
                                        // time.
                                        doTaskLayout.setEnabled(false);
                                    }
                                }
                            },
                            e -> e.printStackTrace()
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The system permission request starts only when the tip dialog is dismissed, so the user
     * reads the tip first.
     */
    public final void showPermissionTip() {
        PermissionTipDialog permissionTipDialog = new PermissionTipDialog(this);
        permissionTipDialog.tipView.setText(R.string.task_detail_request_permissions_tips);
        permissionTipDialog.setOnDismissListener((dialog) -> {
            PermissionHelper.requestPermissions(context);
        });
        permissionTipDialog.show();
    }

    /**
     * 加载任务信息
     */
    public final void loadTaskDetail() {
        // Parses task text from the configured base URL on an IO thread and delivers it to
        // showTaskTitle on the main thread. Errors are only printed, leaving the title unchanged.
        Observable.create(new ObservableOnSubscribe<TaskInfo>() {
            @Override
            public void subscribe(ObservableEmitter<TaskInfo> emitter) throws Exception {
                TaskInfoParser parser = new TaskInfoParser();
                TaskInfo taskInfo = parser.parse(AppConfig.getInstance().baseUrl);
                emitter.onNext(taskInfo);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTaskTitle, e -> e.printStackTrace());
    }

    /**
     * 页面销毁，释放资源
     */
    @Override
    public void onDestroy() {
        // Detaching the presenter and disposing both timers stops later callbacks and ticks from
        // touching views of a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ((TaskDetailPresenterImpl) presenter).detach();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (stepDisposable != null) {
            stepDisposable.dispose();
            stepDisposable = null;
        }
    }

    /**
     * loadingDialog is inherited and created once. It is not cancelable, so the user cannot
     * dismiss it while a request is running.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            (loadingDialog = new LoadingDialog(context)).setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoadError(String errMsg) {
        // Load failures retry the fetch while the shared count stays below 4; the loading dialog
        // is not hidden between retries. Example: errors one to three refetch, and the fourth
        // shows a no-network toast and closes the page.
        networkErrorCount++;
        if (networkErrorCount == 4) {
            showToast(R.string.youmi_common_no_network);
            finish();
            return;
        }
        ((TaskDetailPresenterImpl) presenter).fetchTaskDetail(oid);
    }

    @Override
    public void onTaskError(int errCode) {
        // Only hides the loading dialog and keeps the page open.
        hideLoading();
    }

    @Override
    public void onStepError(String errMsg) {
        hideLoading();
        // Shares the counter with onLoadError, so two load errors followed by two step errors also
        // close the page. Otherwise the same current step id is resubmitted.
        networkErrorCount++;
        if (networkErrorCount == 4) {
            showToast(R.string.youmi_common_no_network);
            finish();
            return;
        }
        ((TaskDetailPresenterImpl) presenter).submitStep(oid, taskDetail.getTaskStepList().get(currentStep - 1).getId());
    }

    @Override
    public void showTaskDetail(TaskDetailEntity taskDetailEntity) {
        try {
            // Detail can arrive after the activity is gone; views must not be touched then.
            if (isDestroyed()) {
                return;
            }
            hideLoading();
            taskDetail = taskDetailEntity;
            // The step list and adapter are refreshed on every fetch, including the one after each
            // return from a step link.
            currentStep = taskDetail.getCurrentStep();
            if (taskDetail.getTaskStepList() != null) {
                if (!taskDetail.getTaskStepList().isEmpty()) {
                    // The adapter is built once, with whatever taskInfo exists at that moment;
                    // later fetches only swap in the new detail.
                    if (stepAdapter == null) {
                        stepList.setLayoutManager(new LinearLayoutManager(this));
                        stepAdapter = new TaskDetailStepAdapter(this, taskDetailEntity, taskInfo);
                        stepList.setAdapter(stepAdapter);
                    } else {
                        stepAdapter.taskDetail = taskDetail;
                        stepAdapter.notifyDataSetChanged();
                    }
                }
                // An empty last-click time hides its label; otherwise the parsed label is used if
                // taskInfo has loaded, else a string resource.
                if (TextUtils.isEmpty(taskDetail.getLastClickTime())) {
                    lastClickView.setVisibility(View.GONE);
                } else {
                    lastClickView.setVisibility(View.VISIBLE);
                    if (taskInfo != null) {
                        lastClickView.setText(taskInfo.lastClickLabel + ": " + taskDetail.getLastClickTime());
                    } else {
                        lastClickView.setText(context.getString(R.string.youmi_last_click_format, taskDetail.getLastClickTime()));
                    }
                }

                // Status 2 hides the button. A positive remaining interval greys the button and
                // starts the countdown. Otherwise the button gets its active colours and payout
                // text. An empty list or an out-of-range currentStep throws here, and the catch
                // below then skips the ad-point request.
                if (taskDetail.getTaskStepList().get(currentStep - 1).getRecordStatus() == 2) {
                    doTaskLayout.setVisibility(View.GONE);
                } else {
                    doTaskLayout.setVisibility(View.VISIBLE);
                    if (taskDetail.getTaskStepList().get(currentStep - 1).getRemainClickInterval() > 0) {
                        doTaskBg.setBackgroundColor(Color.parseColor("#dddddd"));
                        startCountdown(taskDetail.getTaskStepList().get(currentStep - 1).getRemainClickInterval());
                    } else {
                        if (!TextUtils.isEmpty(AppConfig.getInstance().buttonColor)) {
                            doTaskBg.setBackgroundColor(Color.parseColor(AppConfig.getInstance().buttonColor));
                        } else {
                            doTaskBg.setBackgroundColor(Color.parseColor("#5D5FEF"));
                        }

                        if (!TextUtils.isEmpty(AppConfig.getInstance().buttonTextColor)) {
                            doTaskView.setTextColor(Color.parseColor(AppConfig.getInstance().buttonTextColor));
                        } else {
                            doTaskView.setTextColor(Color.parseColor("#ffffffff"));
                        }

                        if (taskInfo != null) {
                            doTaskView.setText(taskInfo.coinLabel + " " + taskDetail.getTotPayout() + AppConfig.getInstance().coinUnit);
                        } else {
                            doTaskView.setText(context.getString(R.string.youmi_earn_coins, taskDetail.getTotPayout() + AppConfig.getInstance().coinUnit));
                        }
                    }
                }
            }

            // Each detail load is followed by a point check for this task and package,
            // time-stamped with the current time.
            if (taskDetail != null) {
                ((TaskDetailPresenterImpl) presenter).requestAdPoint(
                        AppConfig.getInstance().appKey,
                        AppConfig.getInstance().getToken(),
                        taskDetail.getOid(),
                        fromType,
                        taskDetail.getPackageName(),
                        DateUtils.format(new Date())
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskFinish(int status) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        finish();
    }

    @Override
    public void showNetErrDialog() {
        showNotWifiTip();
    }

    @Override
    public void openStepLink() throws Exception {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        hasCompletedStep = true;
        waitingForResult = true;
        long stepId = taskDetail.getTaskStepList().get(currentStep - 1).getId();
        String actionLink = taskDetail.getTaskStepList().get(currentStep - 1).getActionLink();
        String actionLinkAndroid = taskDetail.getTaskStepList().get(currentStep - 1).getActionLinkAndroid();
        String title = taskDetail.getTaskStepList().get(currentStep - 1).getTitle();
        int payoutType = taskDetail.getTaskStepList().get(currentStep - 1).getPayoutType();
        int experienceDuration = taskDetail.getTaskStepList().get(currentStep - 1).getExperienceDuration();
        // Type 1 tries the Android-specific link first, then the external browser when app links
        // are enabled and the browser opens, and finally the in-app web page.
        if (payoutType == 1) {
            if (!TextUtils.isEmpty(actionLinkAndroid)) {
                DeepLinkHelper.openAppLink(this, actionLinkAndroid);
                return;
            }
            if (AppConfig.getInstance().useAppLink) {
                if (BrowserHelper.openBrowser(this, actionLink)) {
                    return;
                }
            }
            YoumiWebActivity.launch(this, actionLink, title);
            return;
        }

        // Type 2 warns the user that the app must be opened, before the open attempt.
        if (payoutType == 2) {
            Toast.makeText(this, getString(R.string.youmi_after_open_app), Toast.LENGTH_LONG).show();
        }
        boolean canOpen = DeepLinkHelper.tryOpenApp(this,
                actionLink,
                String.valueOf(stepId),
                taskDetail.getOid(),
                0,
                stepId,
                taskDetail.getTaskStepList().get(currentStep - 1).getStep(),
                payoutType,
                experienceDuration,
                taskDetail.getPackageName()
        );
        // A successful app open ends the step here; the result is picked up in onResume.
        if (canOpen) {
            return;
        }

        // Play Store detail links and android-app URIs have no web fallback when the app could not
        // be opened.
        if (actionLink.startsWith("https://play.google.com/store/apps/details?") ||
                actionLink.startsWith("android-app://")) {
            return;
        }

        // Only payout type 2 falls back to a web page; other types such as 3 stop here.
        if (payoutType != 2) {
            return;
        }

        if (AppConfig.getInstance().useAppLink) {
            BrowserHelper.openBrowser(this, actionLink);
            return;
        }

        YoumiWebActivity.launch(this, actionLink, title);
    }

    @Override
    public void getAdPointException(String errMsg) {
        // Retries the point request while fewer than 4 failures have been counted; after that,
        // polling stops silently.
        adPointErrorCount++;
        if (adPointErrorCount < 4) {
            ((TaskDetailPresenterImpl) presenter).startAdPoint();
            return;
        }
    }

    @Override
    public void getAdPointFail(int errCode) {
        // Counts into the same counter as getAdPointException, so failures of both kinds share the
        // four-attempt limit.
        adPointErrorCount++;
        if (adPointErrorCount < 4) {
            ((TaskDetailPresenterImpl) presenter).startAdPoint();
            return;
        }
    }

    @Override
    public void getAdPointSuccess(GetAdSuccessEntity adPoint) {
        // A reward ends the post-step wait early.
        if (countdownDialog != null && countdownDialog.isShowing()) {
            countdownDialog.dismiss();
        }

        String points = adPoint.getPointsFloatStr();
        int requestCode = YoumiReceivePointDialog.requestCode;
        // FLAG_ACTIVITY_NEW_TASK starts the point dialog as a separate task; it receives the
        // formatted point string.
        Intent intent = new Intent(this, YoumiReceivePointDialog.class);
        intent.putExtra("point", points);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Posts the offer-wall type and raw point value on EventBus so that subscribers elsewhere
        // in the app can credit the reward.
        OfferWallCallbackEntity entity = new OfferWallCallbackEntity(AppConfig.getInstance().offerWallType, adPoint.getPoints());
        EventBus.getDefault().post(entity);
    }
}
