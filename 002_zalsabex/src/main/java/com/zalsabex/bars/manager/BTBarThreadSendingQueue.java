/*
 * Sends bar threads and posts one at a time through SequentialSendQueue. push wraps a database row
 * as a sending item; _SendingNow drops items older than THREAD_SENDING_TIME_OUT, uploads any
 * attached image files before starting TCPBarSendingInfoRequest, and returns a timeout in
 * milliseconds. A sending error marks the row as error, reloads the failed list in
 * BTBarThreadSendingManager and posts a failure event. ack turns a result code into a toast and,
 * for code 0, reloads the failed list and posts a success event.
 */
package com.zalsabex.bars.manager;

import a.i;
import a.k;

import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadPostSendingItem;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarSendingInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.base.AppContext;
import com.veltenex.data.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.ui.HudToast;
import com.veltenex.manager.upload.ImageUploader;
import com.veltenex.sendqueue.SequentialSendQueue;
import com.veltenex.network.NetworkUtil;
import com.veltenex.event.bus.EventBus2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class BTBarThreadSendingQueue extends SequentialSendQueue<BTBarThreadPostSendingItem>
{
    private static volatile BTBarThreadSendingQueue __instance = null;

    public static BTBarThreadSendingQueue getInstance()
    {
        if (__instance == null)
        {
            synchronized (BTBarThreadSendingQueue.class)
            {
                if (__instance == null)
                {
                    __instance = new BTBarThreadSendingQueue();
                }
            }
        }
        return __instance;
    }

    /**
     * If the row is no longer stored, nothing is saved, reloaded or posted. The save comes before
     * reloadFromDB because the reload reads error rows from the database.
     */
    @Override
    protected void _onItemSendingError(final long requestId, BTBarThreadPostSendingItem item)
    {
        Logger.warn("sending error", new Object[0]);
        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        if (sendingInfo != null)
        {
            sendingInfo.setStatusError();
            DatabaseManager.getInstance().getBarSendingInfoDao().save(sendingInfo);
            BTBarThreadSendingManager.getInstance().reloadFromDB();
            EventBus2.getInstance().post("thread_or_post_sent_failure", new NetworkEvent(new RequestId(requestId), null));
        }
    }

    @Override
    protected int _SendingNow(long requestId, BTBarThreadPostSendingItem item)
    {
        int result;

        /**
         * Check the sending time
         */
        int time = item.getAddTime();
        // An expired item is popped and reported as an error, and -1 is returned without sending
        // anything.
        if ((TimeUtil.now() - time) > BarConst.Time.THREAD_SENDING_TIME_OUT)
        {
            pop(requestId, item);
            Logger.error("Over time limit for item:", new Object[0]);
            _onItemSendingError(requestId, item);
            return -1;
        }

        int command = item.getCommand();
        long rqst_id = item.getRequestId();
        byte[] body = item.getData();

        final String[] file = item.getFile();
        // Image data for every file is loaded into a map keyed by file name before any upload, so
        // a repeated name is uploaded only once.
        if(file != null && file.length > 0)
        {
            final Map<String,byte[]> map = new HashMap<String, byte[]>(file.length);
            for(String f: file)
            {
                byte[] md_file = BTBarImageManager.getInstance().loadImageData(f);
                map.put(f, md_file);
            }
            Collection<k<Void>> coll = new ArrayList<k<Void>>();
            for(final Map.Entry<String,byte[]> entry : map.entrySet())
            {
                // Each upload callable returns null when ImageUploader reports success and throws
                // an exception naming the file otherwise.
                k<Void> tk = k.a(
                    new Callable<Void>()
                    {
                        @Override
                        public Void call() throws Exception
                        {
                            if(ImageUploader.getInstance().upload(entry.getKey(),entry.getValue()))
                            {
                                return null;
                            }
                            else
                            {
                                throw new Exception("upload failure for id: " + entry.getKey());
                            }
                        }
                    });
                coll.add(tk);
            }

            // The callback starts the TCP request only when task.b() is true and task.d() is
            // false; otherwise it logs task.f() and sends nothing from here.
            k.a(coll).b(new i<Void, k<Void>>()
            {
                @Override
                public k<Void> then(k<Void> task) throws Exception
                {
                    if(task.b() && !task.d())
                    {
                        Logger.info("Bar upload file list success",new Object[0]);
                        new TCPBarSendingInfoRequest(rqst_id, command, body).start();
                    }
                    else
                    {
                        Logger.error(task.f());
                        Logger.error("Bar upload file error",new Object[0]);
                    }

                    return null;
                }
            }, k.b);
        }
        else
        {
            new TCPBarSendingInfoRequest(rqst_id, command, body).start();

        }

        // base timeout of 10 or 20 seconds, plus 3 or 6 seconds for each file, based on networks
        result = NetworkUtil.isFastNetwork(AppContext.getContext()) ? 1000 * 10 : 1000 * 20;
        // Worked example: fast network with 2 files gives 10000 + 2 * 3000 = 16000 ms; slow
        // network with no files gives 20000 ms.
        int bonus_for_image = NetworkUtil.isFastNetwork(AppContext.getContext()) ? 1000 * 3 : 1000 * 6;
        result += bonus_for_image * (file != null ? file.length : 0);
        return result;
    }

    @Override
    protected void _onAppTerminate(long id, BTBarThreadPostSendingItem item)
    {

    }

    /**
     * The item's own request id is the key passed to the base queue, the same id that ack and
     * _onItemSendingError later receive.
     */
    public void push(DBBarSendingInfo item)
    {
        BTBarThreadPostSendingItem thread = new BTBarThreadPostSendingItem(item);
        super.push(thread.getRequestId(), thread);

    }

    /**
     * A plain ack is handled as result code 0, the success case.
     */
    @Override
    public BTBarThreadPostSendingItem ack(long requestId)
    {
        return ack(requestId, 0);
    }

    public BTBarThreadPostSendingItem ack(long requestId, int code)
    {
        // Codes 16, 17 and 18 map to not-found messages for bar, thread and post; 0 leaves the
        // message empty; any other code gets the generic error text.
        String notificationMsg = "";
        switch(code)
        {
            case 16:
                notificationMsg = ResourceHelper.getString(R.string.label_bar_notification_bar_not_found);
                break;
            case 17:
                notificationMsg = ResourceHelper.getString(R.string.label_bar_notification_thread_not_found);
                break;
            case 18:
                notificationMsg = ResourceHelper.getString(R.string.label_bar_notification_post_not_found);
                break;
            case 0:
                break;
            default:
                notificationMsg = ResourceHelper.getString(R.string.alert_error);
                break;
        }

        // The base ack runs for every code, so the item is acknowledged even when the server
        // reported an error.
        BTBarThreadPostSendingItem item = super.ack(requestId);
        // Only when no error message was chosen and the base ack returned an item does the command
        // pick the success text: 32 thread sent, 48 post sent, 50 post updated, anything else is
        // logged and uses the generic sent text.
        if(TextUtils.isEmpty(notificationMsg) && item != null)
        {
            switch (item.getCommand())
            {
                case 32:
                    notificationMsg = ResourceHelper.getString(R.string.bt_bar_thread_sent_successfully);
                    break;
                case 48:
                    notificationMsg = ResourceHelper.getString(R.string.bt_bar_post_sent_successfully);
                    break;
                case 50:
                    notificationMsg = ResourceHelper.getString(R.string.bt_bar_post_update_sucessfully);
                    break;
                default:
                    Logger.error("ack with wrong command %d", item.getCommand());
                    notificationMsg = ResourceHelper.getString(R.string.label_sent_successfully);
                    break;
            }
        }

        if(!TextUtils.isEmpty(notificationMsg))
        {
            HudToast.show(notificationMsg);
        }

        // Only code 0 refreshes the failed list and posts the success event; for error codes just
        // the toast is shown and no database status changes here.
        if(code ==0)
        {
            BTBarThreadSendingManager.getInstance().reloadFromDB();
            EventBus2.getInstance().post("thread_or_post_sent_successfully", new NetworkEvent(new RequestId(requestId), null));
        }
        return item;
    }
}
