/*
 * Shows the user's QR code with a ringed logo at its centre. onViewInit encrypts the user id with
 * XteaUtil, cleans the result into an id string, and sets imageId to "u" plus that string. If a
 * bitmap is cached under the id string it is shown as is. Otherwise the code is generated,
 * combined with the logo, shown, and stored as JPEG. The menu button's choices reach
 * QrMenuClickListener through menuListener.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.XteaUtil;
import com.google.zxing.QRCodeEncoder;

import java.io.ByteArrayOutputStream;

public class BTSettingQRView extends BBBaseCloseActionView
{

    private final float strokeRatio = 0.05F;
    private final float logoRatio = 0.15F;
    public ImageView qrImage;
    MenuItemListener menuListener;
    /**
     * Null until onViewInit runs; ShareQrTask reads it through getImageId.
     */
    private String imageId;

    public BTSettingQRView(Context context)
    {
        super(context);
        menuListener = new QrMenuClickListener(this);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_setting_my_qr_code;
    }

    public String getImageId()
    {
        return imageId;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.caption_my_qr_code));
        // The two replaceAll calls drop trailing '=' padding and any CR or LF, so "ab+c==" becomes
        // "ab+c" and the id string fits on one line.
        String obj = XteaUtil.encryptKey("sXICzfKZPJJbYdNO+7imaR==", MyUserInfoManager.getInstance().getUserId());
        obj = obj.replaceAll("[=]+$", "");
        String s = obj.replaceAll("(\\r|\\n)", "");
        imageId = (new StringBuilder("u")).append(s).toString();
        qrImage = (ImageView)findViewById(R.id.my_qr_code);
        ChatImageStore.getInstance();
        // The cache lookup and the later write both use the id string without the "u" that imageId
        // carries.
        Bitmap bitmap1 = ChatImageStore.getInstance().loadLocal(s);
        if(bitmap1 == null)
        {
            Bitmap bitmap4;
            Bitmap bitmap5;
            Bitmap composed;
            float f;
            float f1;
            Matrix matrix;
            ByteArrayOutputStream out;
            byte abyte0[];
            Canvas canvas;
            Paint paint;
            int i;
            Matrix matrix1;
            Canvas canvas1;
            DisplayUtil.getInstance();
            // The QR side length is 200 dp in pixels; if dpToPx returns 600, the code is 600 by
            // 600 px, and the examples below follow from that.
            i = DisplayUtil.dpToPx(200);
            bitmap4 = QRCodeEncoder.generateQRCode((new StringBuilder("http://qr.example/u")).append(s).toString(), i);
            obj = (new StringBuilder("http://qr.example/u")).append(s).toString();
            AppLog.debug("encode URL %s", new Object[] {
                obj
            });
            // Scale the logo and draw it with a white ring in the centre of the code
            bitmap5 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_bee_l);
            // Per-axis factors shrink the logo to 15% of the code. For example, a 200 px logo on a
            // 600 px code gives 600*0.15/200 = 0.45, so the scaled copy is 90 px.
            f = ((float)bitmap4.getWidth() * 0.15F) / (float)bitmap5.getWidth();
            f1 = ((float)bitmap4.getHeight() * 0.15F) / (float)bitmap5.getHeight();
            matrix = new Matrix();
            matrix.postScale(f, f1);
            bitmap1 = Bitmap.createBitmap(bitmap5, 0, 0, bitmap5.getWidth(), bitmap5.getHeight(), matrix, false);
            canvas = new Canvas(bitmap1);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // The stroke is 5% of the scaled logo's height, and the radius is half of its width
            // less that amount. For 90 px, the stroke is (int)4.5 = 4 and the radius is (90-4)/2 =
            // 43 around (45, 45), so the ring follows the logo's edge.
            paint.setStrokeWidth((int)((float)bitmap1.getHeight() * 0.05F));
            canvas.drawCircle(bitmap1.getWidth() / 2, bitmap1.getHeight() / 2, (bitmap1.getWidth() - (int)(0.05D * (double)bitmap1.getHeight())) / 2, paint);
            // The composite takes the code's size and config. The code is drawn unchanged, then
            // the logo is drawn so the centres meet, e.g. at (300-45, 300-45) = (255, 255).
            composed = Bitmap.createBitmap(bitmap4.getWidth(), bitmap4.getHeight(), bitmap4.getConfig());
            canvas1 = new Canvas(composed);
            matrix1 = new Matrix();
            canvas1.drawBitmap(bitmap4, matrix1, null);
            canvas1.drawBitmap(bitmap1, bitmap4.getWidth() / 2 - bitmap1.getWidth() / 2, bitmap4.getHeight() / 2 - bitmap1.getHeight() / 2, null);
            if(composed != null)
            {
                qrImage.setImageBitmap(composed);
                out = new ByteArrayOutputStream();
                ((BitmapDrawable)qrImage.getDrawable()).getBitmap().compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
                abyte0 = out.toByteArray();
                ChatImageStore.getInstance();
                ChatImageStore.writeLocalFile(s, abyte0, abyte0.length);
                AppLog.debug("BTSettingQRView, store bitmap");
            }
        } else
        {
            AppLog.debug("BTSettingQRView, retrieve bitmap");
            qrImage.setImageBitmap(bitmap1);
        }
        _addActionButton(new QrMenuAction(this));
    }
}
