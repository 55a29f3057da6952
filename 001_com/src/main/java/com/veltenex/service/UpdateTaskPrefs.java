package com.veltenex.service;

import com.veltenex.data.chat.BaseCacheManager;

final class UpdateTaskPrefs extends BaseCacheManager {

    UpdateTaskPrefs() {
        this.check();
    }
    @Override
    protected final String _getUserProfileName() {
        return "update_tasks";
    }
}
