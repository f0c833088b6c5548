// Stand-in for phonemoji's PhonemojiTextInputEditText: a plain material TextInputEditText (no flag or formatting).
package com.fredporciuncula.phonemoji;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class PhonemojiTextInputEditText extends TextInputEditText {
    public PhonemojiTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
