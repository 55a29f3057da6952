/*
 * Keeps the signed-in user's profile, from id and account through avatar and cover numbers,
 * gender, birthday and relationship. It serialises to and from a JSON string through the
 * BBIJSONSerializable methods. toJSON and fromJSON use the same keys, so a string written by one
 * can be read back by the other. toString is the readable form and hides the password. isValid is
 * the only check on content, and it looks only at account and userId.
 */
package com.veltenex.bean;

import com.veltenex.config.BBIJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BBMyInfo implements BBIJSONSerializable  {
    /**
     * userId and account start as 0 and an empty string, so a fresh instance fails isValid until
     * userId is set to a non-zero value.
     */
    private int userId = 0;
    private String account = "";
    private String password;
    private String name;
    private long avatar;
    private long cover = 0;
    private int gender;
    private String provider;
    private String signature;
    private String customizedId;
    private int birthday;
    private String nickname;
    private int relationship;

    /**
     * Prints six asterisks in place of any non-null password, so the secret itself does not appear
     * in this output; a null password is shown as null.
     */
    @Override
    public String toString() {
        return "BBMyInfo{"
                + "userId=" + userId +
                ", account='" + account + '\'' +
                ", password='" + (password == null ? "null" : "******") + '\'' +
                ", name='" + name + '\'' +
                ", avatar=" + avatar +
                ", cover=" + cover +
                ", gender=" + gender +
                ", provider='" + provider + '\'' +
                ", signature'" + signature + '\'' +
                ", customizedId'" + customizedId + '\'' +
                ", birthday'" + birthday + '\'' +
                ", relationship'" + relationship + '\'' +
                '}';
    }

    public String getCustomizedId() {
        return customizedId;
    }

    public void setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
    }

    /**
     * Writes every field under a fixed key. org.json's put drops a key whose value is null, so
     * unset text fields such as signature are simply absent from the result.
     */
    @Override
    public String toJSON() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("userId", userId);
        jsonObj.put("account", account);
        jsonObj.put("password", password);
        jsonObj.put("name", name);
        jsonObj.put("avatar", avatar);
        jsonObj.put("cover", cover);
        jsonObj.put("gender", gender);
        jsonObj.put("provider", provider);
        jsonObj.put("nickname", nickname);
        jsonObj.put("signature", signature);
        jsonObj.put("customizedId", customizedId);
        jsonObj.put("birthday", birthday);
        jsonObj.put("relationship", relationship);
        return jsonObj.toString();
    }

    @Override
    public void fromJSON(String jsonStr) throws JSONException {
        JSONObject jsonObj = new JSONObject(jsonStr);
        userId = jsonObj.optInt("userId");
        account = jsonObj.optString("account");
        password = jsonObj.optString("password");
        name = jsonObj.optString("name");
        provider = jsonObj.optString("provider");
        nickname = jsonObj.optString("nickname");
        avatar = jsonObj.optLong("avatar");
        cover = jsonObj.optLong("cover");
        gender = jsonObj.optInt("gender");
        signature = jsonObj.optString("signature");
        customizedId = jsonObj.optString("customizedId");
        birthday = jsonObj.optInt("birthday");
        relationship = jsonObj.optInt("relationship");
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getAvatar() {
        return avatar;
    }

    public void setAvatar(long avatar) {
        this.avatar = avatar;
    }

    public long getCover() {
        return cover;
    }

    public void setCover(long cover) {
        this.cover = cover;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Boxed accessors over the primitive field; passing null to setUserId fails with
     * NullPointerException on unboxing.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setNickname(String nickname){
        this.nickname = nickname;
    }

    public String getNickname(){
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getBirthday() {
        return birthday;
    }

    public int getRelationship() {
        return relationship;
    }

    /**
     * True when account is non-null and userId is non-zero; an empty account still passes, so
     * account "" with userId 7 returns true.
     */
    public boolean isValid() {
        return (account != null && userId != 0);
    }

}
