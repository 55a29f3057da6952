package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** An outside account (phone, Facebook ...) bound to a user. */
@DatabaseTable(tableName = "bb_account_info")
public class BBAccountInfo {

    public static final Integer ACCOUNT_TYPE_MOBILE = 0;
    public static final Integer ACCOUNT_TYPE_FB = 1;

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "user_id", index = true)
    private int userId;

    @DatabaseField(columnName = "account_name")
    private String accountName;

    @DatabaseField
    private int accountType;

    public BBAccountInfo() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }
}
