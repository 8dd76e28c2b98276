/*
 * Resets the shared stub backend and sets its clock to DAY at a chosen hour and minute. Also
 * writes a day's check-in straight into a user's record map, creating the map on first use and
 * stamping the entry 06:00.
 */
package com.weldeza.exercise.card;

import com.weldeza.exercise.TestBackend;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.StubBackend;
import backend.User;

/** The check-in tests' day and records. */
final class Fixture {

    /** Monday 14 December 2026; tests pick the hour. */
    static final String DAY = "2026-12-14";

    private Fixture() {
    }

    /** The backend reset, its clock standing at DAY hh:mm. */
    static StubBackend reset(int hour, int minute) {
        // The same backend object is returned so a test can change its settings or handlers after
        // the reset.
        StubBackend backend = TestBackend.reset();
        TestBackend.at(LocalDate.parse(DAY).atTime(hour, minute));
        return backend;
    }

    /** Marks a check-in done in the backend's record: "card.days.<target>" or "card.differ.days.<type>". */
    @SuppressWarnings("unchecked")
    static void done(User user, String key, String day) {
        ((Map<String, String>) user.data.computeIfAbsent(key, k -> new LinkedHashMap<String, String>())).put(day, "06:00");
    }
}
