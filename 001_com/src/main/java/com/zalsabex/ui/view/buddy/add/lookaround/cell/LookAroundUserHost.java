/*
 * Renders one nearby user as a list cell and shows placeholder content until that user's profile
 * is available. createUI stores a UserViewHolder under TAG_LIST_ITEM_A. onBindData tags the view
 * with the user id, draws whatever BBUserInfo is held, and, if none is held, posts
 * UserInfoLoadTask. That task's chain later stores the loaded profile in userInfo and calls
 * bindContent again on the main thread. bindContent also builds a distance and time line and keeps
 * it in infoText for UserClickListener.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserInfo$CLUB_STATE;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UserDisplayHelper;

public class LookAroundUserHost extends BaseItemHost<BBUserGeoInfo> {

    /**
     * Distance and time line last built by bindContent, passed to the profile screen on click; it
     * stays null until a bind with loaded user info has run.
     */
    public String infoText;
    /**
     * When true, the elapsed time is left out of infoText; the flag is also forwarded to the
     * profile screen.
     */
    protected boolean hideTime = false;

    @Override
    protected int _getViewResId() {
        return R.layout.bt_look_around_item;
    }

    /**
     * Profile drawn by bindContent, package visible because UserInfoApplyTask assigns it after the
     * asynchronous load. While it is null the cell shows placeholder content and every bind starts
     * a new load.
     */
    BBUserInfo userInfo = null;

    public final void setUserInfo(BBUserInfo user) {
        userInfo = user;
    }
    
    /**
     * When set, a grey friend label is added after the name.
     */
    private boolean showFriendLabel = false;
    public final void setShowFriendLabel(boolean show){
        showFriendLabel = show;
    }

    @Override
    public View createUI(Context parent) {
        View view = super.createUI(parent);
        UserViewHolder holder = new UserViewHolder();

        holder.avatar       = (BBAvatarControl2) view.findViewById(R.id.userAvatar);
        holder.signature    = (TextView) view.findViewById(R.id.userSignature);
        holder.username     = (BBTrimmedTextView) view.findViewById(R.id.username);
        holder.distance     = (TextView) view.findViewById(R.id.distance);
        holder.gender       = (TextView) view.findViewById(R.id.gender);
        holder.clubIcon     = (ImageView) view.findViewById(R.id.club);
        holder.forumStatus  = (ImageView) view.findViewById(R.id.bt_forum_status);
        holder.likeStatus   = (ImageView) view.findViewById(R.id.like_status);
        holder.publicBuzzStatus = (ImageView) view.findViewById(R.id.public_buzz_status);
        
        view.setTag(R.id.TAG_LIST_ITEM_A, holder);

        return view;
    }

    @Override
    public boolean isRightView(View view) {
        return true;
    }

    @Override
    public void onBindData(View view) {
        final int uid = m_data.getUserId();
        // The unkeyed tag records which user this view currently shows. bindContent compares
        // against it so that a late result for a user the reused view no longer shows is not
        // drawn.
        view.setTag(Integer.valueOf(uid));

        bindContent(view, uid);

        // A load starts only when no profile is held, so calling setUserInfo before binding skips
        // it.
        if (userInfo == null) {
            BackgroundTasks.getInstance().post(new UserInfoLoadTask(this, uid, view));
        }

        bindClick(view);
    }

    /**
     * Protected so a subclass can supply different click handling.
     */
    protected void bindClick(View view) {
        view.setOnClickListener(new UserClickListener(this));
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    final void bindContent(final View view, final int uid) {
        // The holder was stored by createUI, which must have run on this view.
        UserViewHolder viewHolder = (UserViewHolder) view.getTag(R.id.TAG_LIST_ITEM_A);

        final BBUserInfo user = userInfo;
        // The placeholder state resets each element that a previous user may have set on a reused
        // view.
        if(user == null) {
            // Dummy display
            viewHolder.gender.setVisibility(View.GONE);
        	viewHolder.username.setConsumedWidth(0.0f);
            viewHolder.likeStatus.setImageDrawable(null);
            viewHolder.publicBuzzStatus.setVisibility(View.GONE);
            viewHolder.username.setText(ResourceHelper.getString(R.string.label_zalsabex_user));
        	viewHolder.avatar.reloadDefault();
        	viewHolder.signature.setVisibility(View.GONE);
        	viewHolder.distance.setText("");
            
        } else if(((Integer) view.getTag()).equals(uid)) {
        	int gender = user.getGender();
            Drawable genderDrawable =  UserDisplayHelper.getSmallGenderIcon(gender);
            int age = UserDisplayHelper.getAgeFromBirthday(user.getBirthday());
            
            //gender background  
            if(genderDrawable == null && age == 0){
                viewHolder.gender.setVisibility(View.GONE);
            }else{
                Drawable dr = genderDrawable;
                viewHolder.gender.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
                viewHolder.gender.setBackgroundDrawable(UserDisplayHelper.getGenderIcon(gender));
                viewHolder.gender.setVisibility(View.VISIBLE);
                
                if (age > 0) {
                    viewHolder.gender.setText(age + "");
                    viewHolder.gender.setCompoundDrawablePadding(4);
                } else {
                    viewHolder.gender.setText("");
                    viewHolder.gender.setCompoundDrawablePadding(0);
                }   
            }
            
            // club
            viewHolder.clubIcon.setVisibility(userInfo.getClubState() == BBUserInfo$CLUB_STATE.HAS_CLUB? View.VISIBLE : View.GONE);
            
            // forum
            viewHolder.forumStatus.setVisibility(userInfo.isUserJointAForum() ? View.VISIBLE : View.GONE);

            SpannableStringBuilder ssb = new SpannableStringBuilder();

            // Will trim name if too long
            CharSequence displayName = BBTrimmedTextView.createEllipsizedText(user.getDisplayName());
            ssb.append(displayName);

            // The tail for username
            if (showFriendLabel) {
                // In debug mode the bare label is appended; otherwise it is wrapped as " (label)"
                // with a leading space.
                SpannableString tail =
                        AppConfig.debugMode ? new SpannableString(ResourceHelper.getString(R.string.label_friend))
                                : new SpannableString(" (" + ResourceHelper.getString(R.string.label_friend) + ")");
                int tailTextSizeInDip = 11;
                // 11dp is converted to pixels so the tail keeps the same size across screen
                // densities.
                int tailTextSizeInPx = DisplayUtil.getInstance().dpToPx(tailTextSizeInDip);

                tail.setSpan(new AbsoluteSizeSpan(tailTextSizeInPx), 0, tail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tail.setSpan(new StyleSpan(Typeface.NORMAL), 0, tail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tail.setSpan(new ForegroundColorSpan(0xFFAAAAAA), 0, tail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Append tail to name
                ssb.append(tail);
                // Passes the tail's measured width to setConsumedWidth; the other paths pass 0 so
                // a reused view does not keep a previous tail width.
                viewHolder.username.setConsumedWidth(BBTrimmedTextView.measureTextWidth(tail,
                        viewHolder.username.getPaint()));
            } else {
                viewHolder.username.setConsumedWidth(0.0f);
            }

            // Update like's logo
            if (user.isLike()) {
                viewHolder.likeStatus.setImageDrawable(ResourceHelper.getDrawable(R.drawable.flip_like_label_s));
            } else {
                viewHolder.likeStatus.setImageDrawable(null);
            }
            
            if (user.isPublicBuzzAvailable()) {
                viewHolder.publicBuzzStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.publicBuzzStatus.setVisibility(View.GONE);
            }
            
            // set username text
        	viewHolder.username.setText(ssb);
        	
            if (viewHolder.avatar != null) {
                viewHolder.avatar.setAvatarId(user.getAvatar());
            }


            // An empty or null signature collapses the row with GONE.
            if (TextUtils.isEmpty(user.getSignature())) {
                viewHolder.signature.setVisibility(View.GONE);
            } else {
                viewHolder.signature.setVisibility(View.VISIBLE);
                viewHolder.signature.setText(user.getSignature());
            }
            
            String distanceText;
            // A value of 1000 or more uses the extra-long format, a value above 1 uses the long
            // format with the raw value, and a value above 0 uses the short format with the value
            // times 1000. For example, 3.5 gives the long format with 3.5, 0.25 gives the short
            // format with 250.0, and exactly 1 gives the short format with 1000.0.
            double distance = m_data.getDistance();
            if(distance >= 1000) {
                distanceText =
                        String.format(ResourceHelper.getString(R.string.label_location_extra_long_distance_shorthand),
                                distance);
            } else if(distance > 1) {
                distanceText =
                        String.format(ResourceHelper.getString(R.string.label_location_long_distance_shorthand),
                                distance);
            } else if(distance > 0) {
                distanceText =
                        String.format(ResourceHelper.getString(R.string.label_location_short_distance_shorthand),
                                distance * 1000);
            } else {
                // A zero or negative distance shows "-" normally and "0m" in debug mode.
                if (AppConfig.debugMode) {
                    distanceText = "0m";
                } else {
                    distanceText = "-";
                }
            }
            
            //add time stamp
           if(!hideTime && m_data.getTimeStamp() > 0){
                String timeStr  = TimeUtils.formatElapsedShort(m_data.getTimeStamp());
                if (!TextUtils.isEmpty(timeStr)) {
                    timeStr = " | " + timeStr;
                } else {
                    timeStr = "";
                }
                infoText = (distanceText + timeStr);
            }else{
                infoText = distanceText;
            }
            viewHolder.distance.setText(infoText);
        }
    }
}
