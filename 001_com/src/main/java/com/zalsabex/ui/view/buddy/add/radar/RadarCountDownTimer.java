/*
 * Fills the radar widget's progress bar while a search runs. When it finishes, it posts
 * on_radar_stop unless the widget is already stopped, then marks the widget as no longer
 * searching.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.os.CountDownTimer;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

final class RadarCountDownTimer extends CountDownTimer{
final BBRadarAnimationView radarView;
final int durationSeconds;

RadarCountDownTimer(BBRadarAnimationView radarView, long durationSec, long countDownInterval, int secondsDuration) {
        // Ticks come every 200 ms.
        super(durationSec, 200L);
        this.radarView = radarView;
        this.durationSeconds = secondsDuration;
        }

@Override
public final void onTick(long l) {
        // Progress is the elapsed share in percent. For example, with a 10-second duration and
        // 4000 ms left: (10000 - 4000) × 100 / 10000 = 60.
        this.radarView.progressBar.setProgress((int) (((this.durationSeconds * 1000) - l) * 100L) / (this.durationSeconds * 1000));
        }

@Override
public final void onFinish() {
    if (!this.radarView.stopped) {
        EventBus2.getInstance().post("on_radar_stop", new BusEvent(Boolean.valueOf(false)));
    }
    this.radarView.searching = false;
}}
