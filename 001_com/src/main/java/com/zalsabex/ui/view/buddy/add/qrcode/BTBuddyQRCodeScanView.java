/*
 * Runs the camera QR scanner, with a gallery image as a fallback, and turns a decoded string into
 * either a referral report or a user profile launch. The constructor moves the action bar into the
 * layout's RelativeLayout. onViewInit makes this view the scanner's listener and provider,
 * registers ScanResultListener with GalleryPicker, adds ShowQRCodeAction and starts a 60-second
 * timeout. Picking an image stores its path and sets scanState to 1, and onShowView hands that
 * state to the scanner. onScanSuccess branches on the activity's referral extra.
 */
package com.zalsabex.ui.view.buddy.add.qrcode;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.XteaUtil;
import com.google.zxing.BBIScannerListener;
import com.google.zxing.BBIScannerProvider;
import com.google.zxing.BBQRScannerControl;

public class BTBuddyQRCodeScanView extends BBBaseCloseActionView implements BBIScannerListener, BBIScannerProvider {
    BBQRScannerControl scannerControl;
    String bitmapPath;
    /**
     * Starts at 0 and becomes 1 once a gallery image is picked; it is passed to
     * scannerControl.onShow each time the view is shown.
     */
    int scanState = 0;

    private ActivityResultCallback callbackListener = new ScanResultListener(this);

    /**
     * ScanResultListener calls this with the picked path; ScanFailureTask runs 5000 ms later,
     * hides the loading overlay and shows the invalid-QR toast.
     */
    void onImagePicked(String path) {
        bitmapPath = path;
        scanState = 1;
        _displayOp(ResourceHelper.getString(R.string.loading), false);

        // set timeout operation here. If don't find a QR code in that image, Display Invalid QR code
        MainThread.getInstance().postDelayed(new ScanFailureTask(this), 5000);
    }

    public BTBuddyQRCodeScanView(Context aContext) {
        super(aContext);
        //remove the original one, then add again
        removeView(this.m_actionBar);
        // The layout must contain a RelativeLayout with this id, because the action bar is
        // re-added into it as a child 50 dp tall pinned to the top.
        RelativeLayout relativeLayout = (RelativeLayout)this.findViewById(R.id.relativeLayout);
        DisplayUtil.init();
        int actionbarHeight = DisplayUtil.dpToPx(50);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionbarHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayout.addView(this.m_actionBar, params);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buddy_qr_code_scan;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceHelper.getString(R.string.option_qr_code));
        GalleryPicker.getInstance().attach((BBBaseActivity) this.getActivity(), callbackListener);

       // Add an action button (from an icon)
        m_actionBar.addAction(new ShowQRCodeAction(this));
        // The cast needs scan_control in bt_buddy_qr_code_scan to be a BBQRScannerControl; it is
        // assigned here, which is what both timer tasks check for null.
        scannerControl = (BBQRScannerControl)this.findViewById(R.id.scan_control);
        scannerControl.setScannerListener(this);
        scannerControl.setScannerProvider(this);

        //set QR scan timeout here.
        MainThread.getInstance().postDelayed(new ScanTimeoutTask(this), 60000);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        scannerControl.onShow(scanState);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        scannerControl.onHide();
    }

    @Override
    public void onScanSuccess(String code) {
        // userId starts as the error code, so any code that is not decrypted falls into the
        // invalid branch below.
        int userId = XteaUtil.errorCode;

        if (getActivity().getIntent().getBooleanExtra(BTBuddyQRCodeScanActivity.referralExtra, false)) {
            if (!TextUtils.isEmpty(code) && code.startsWith("shop://")) {
                String referralCode = code.substring(7).trim();
                //Report the scanned referral code
                ReportScheduler.sendReport(getActivity(), referralCode, "scan_referral" );
                ToastManager.getInstance().showToastRes(R.string.hud_saved_successfully);
                finishActivity();
            } else {
                ToastManager.getInstance().showToastRes(R.string.label_qr_invalid);
                scannerControl.scanAnother();
            }
        } else {
            //Decode the user ID from the QR code (last segment from the URI)
            String last = code.substring(code.lastIndexOf("/") + 1);
            if (last.startsWith("u")) {
                userId = XteaUtil.decryptKey("sXELfqOKPUThZcZO+7vjyA==", last.substring(1));
            }
            //If there is an error decrypting the QR code, show an error
            if (userId == XteaUtil.errorCode) {
                ToastManager.getInstance().showToastRes(R.string.label_qr_invalid);
                scannerControl.scanAnother();
            } else {
                BTUserInfoActivity.launchWithSource(getActivity(), userId, 5);
                finishActivity();
            }
        }
    }

    @Override
    public Uri getBitmapUri() {
        // Returns the path saved by onImagePicked as a Uri, for the scanner provider interface.
        return Uri.parse(bitmapPath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attach in onViewInit so GalleryPicker no longer holds this view's listener.
        GalleryPicker.getInstance().clearCallback(callbackListener);
        callbackListener = null;
    }
}
