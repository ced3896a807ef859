package com.draveria.widget.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.appcompat.widget.AppCompatEditText;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.regex.Pattern;

/**
 * An input that only takes text for which the whole result still matches its regex. The default
 * regex accepts anything.
 */
public class RegexEditText extends AppCompatEditText {
    private static final String DEFAULT_REGEX = ".*";

    @NotNull
    private final Pattern inputPattern = Pattern.compile(DEFAULT_REGEX, Pattern.DOTALL);

    @NotNull
    private final InputFilter regexFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = new StringBuilder(dest)
                    .replace(dstart, dend, source.subSequence(start, end).toString())
                    .toString();
            // null keeps the change as typed; "" drops it
            return inputPattern.matcher(result).matches() ? null : "";
        }
    };

    public RegexEditText(@NotNull Context context) {
        this(context, null);
    }

    public RegexEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addRegexFilter();
    }

    public RegexEditText(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addRegexFilter();
    }

    // Keeps the filters already set from XML, such as maxLength.
    private void addRegexFilter() {
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = this.regexFilter;
        setFilters(newFilters);
    }
}
