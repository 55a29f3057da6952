package com.sellevel.discussion.C2S;

// 空的标记
final class EmptyMarkerC {
}
