package com.veltenex.data;

import android.os.Bundle;

/**
 * Something that travels to a screen as the extras of its intent.
 */
public interface BundleSource {
    Bundle toBundle();
}
