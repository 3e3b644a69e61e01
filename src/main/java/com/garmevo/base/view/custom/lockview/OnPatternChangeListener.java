package com.garmevo.base.view.custom.lockview;

import java.util.List;

/**
 * The drawing of a pattern: begun, grown by a cell, finished (cells 0-8 in drawing order), cleared.
 */
public interface OnPatternChangeListener {

    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitList);

    void onComplete(PatternLockerView view, List<Integer> hitList);

    void onClear(PatternLockerView view);
}
