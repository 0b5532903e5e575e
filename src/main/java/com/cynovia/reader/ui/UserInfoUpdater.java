/*
 * Copies the loaded UserInfo into the profile views on the UI thread: name, signature, and score
 * and chapter count as text. The avatar URL goes to WebImageView only when it is non-empty, and
 * the loaded image then passes through AvatarImageHandler.
 */
package com.cynovia.reader.ui;

import android.text.TextUtils;

class UserInfoUpdater implements Runnable {
    final UserInfoLoader owner;

    UserInfoUpdater(UserInfoLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.owner.nameView.setText(owner.owner.userInfo.getName());
        owner.owner.scoreView.setText(String.valueOf(owner.owner.userInfo
                .getScore()));
        owner.owner.countView.setText(String.valueOf(owner.owner.userInfo
                .getChapterCount()));
        owner.owner.signatureView.setText(owner.owner.userInfo.getSignature());
        // A null or empty URL keeps the layout's default image.
        if (!TextUtils.isEmpty(owner.owner.userInfo.getAvatarUrl())) { // 提供了头像照片
            owner.owner.avatarImage.setImageUrl(owner.owner.userInfo
                    .getAvatarUrl());
        }
    }
}
