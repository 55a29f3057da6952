/*
 * Builds one ranking row by inflating its layout into itself and looking up the rank, name, score
 * and avatar views once. The setters then write straight into those views.
 */
package com.zalsabex.game.ui.details.ranktab;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.veltenex.ui.control.BBAvatarControl2;

public class BTGameRankingListItemView extends LinearLayout{
    private BBAvatarControl2 mAvatar;
    private TextView mRanking;
    private TextView mUserName;
    private TextView mScore;
    
    public BTGameRankingListItemView(Context context) {
        super(context);
        
        initView(context);
    }
    
    private void initView(Context context) {
        inflate(context, R.layout.bt_game_ranking_list_item, this);
        // These lookups rely on ids in the layout inflated just above, so inflation must come
        // first.
        mRanking = (TextView) findViewById(R.id.number);
        mUserName = (TextView) findViewById(R.id.user_name);
        mScore = (TextView) findViewById(R.id.user_score);
        
        mAvatar = (BBAvatarControl2) findViewById(R.id.user_avatar);
    }
    
    public void setRanking(String rank) {
        mRanking.setText(rank);
    }
    
    public void setUserName(String name) {
        mUserName.setText(name);
    }
    
    public void setScore(String score) {
        mScore.setText(score);
    }
    
    /**
     * Forwards the avatar id unchanged to the avatar control.
     */
    public void setAvatar(long largeAvatarId) {
        mAvatar.setAvatarId(largeAvatarId);
    }
}
