package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

/** A game banner shown in the listings (bb_banner_ad_info); countries is a comma-separated list. */
@DatabaseTable(tableName = "bb_banner_ad_info")
public class BBBannerAdInfo {

    @DatabaseField(columnName = "banner_id", generatedId = true)
    private int bannerId;

    @DatabaseField
    private String title;

    @DatabaseField
    private String caption;

    @DatabaseField
    private String countries;

    @DatabaseField
    private String indicator;

    @DatabaseField(columnName = "icon_url")
    private String iconUrl;

    @DatabaseField(columnName = "game_id")
    private int gameId;

    @DatabaseField
    private int weightage;

    public BBBannerAdInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCountries() {
        return countries;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    /** The country codes the banner is shown in. */
    public List<String> getCountryList() {
        List<String> list = new ArrayList<String>();
        if (countries != null) {
            for (String code : countries.split(",")) {
                if (code.trim().length() > 0) {
                    list.add(code.trim());
                }
            }
        }
        return list;
    }

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getWeightage() {
        return weightage;
    }

    public void setWeightage(int weightage) {
        this.weightage = weightage;
    }
}
