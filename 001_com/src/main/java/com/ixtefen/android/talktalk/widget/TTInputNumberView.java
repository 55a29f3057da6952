/*
 * Number keypad view: the keypad buttons feed handleKeyPress, which edits numberInput, and
 * notifyCallback sends the parsed value to the registered InputNumberCallback. setup must run
 * after the four view fields are assigned. It installs the input filters, wires every keypad key,
 * and enables the OK and backspace buttons only when text is present.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.veltenex.util.Logger;
import com.ixtefen.android.talktalk.plugin.IdRes;

import java.util.Map;

public class TTInputNumberView extends LinearLayout
{

    TableLayout keyboardLayout;
    Button okButton;
    ImageButton backspaceButton;
    EditText numberInput;

    private InputNumberCallback callback;

    // Appends the pressed digit (no leading zero) or removes the last character on backspace
    static void handleKeyPress(TTInputNumberView view, int id)
    {
        // Ids found in keyValues count as digits. A 0 is dropped while the field is empty, so
        // pressing 0 then 5 gives "5", while 5 then 0 gives "50".
        Integer value = keyValues.get(id);
        if (value != null)
        {
            int digit = value;
            if (view.numberInput.getText().length() != 0 || digit != 0)
            {
                view.numberInput.append(String.valueOf(digit));
            }
        }
        else if (id == IdRes.ttBackspace)
        {
            String text = view.numberInput.getText().toString();
            if (text.length() > 0)
            {
                String trimmed = text.substring(0, text.length() - 1);
                // Setting the text resets the cursor, so it is moved back to the end for the next
                // append.
                view.numberInput.setText(trimmed);
                view.numberInput.setSelection(trimmed.length());
            }
        }
    }

    /**
     * Lets other classes in the package reach the private setButtonsEnabled.
     */
    static void updateButtons(TTInputNumberView view, boolean enabled)
    {
        view.setButtonsEnabled(enabled);
    }

    public TTInputNumberView(Context context)
    {
        super(context);

    }

    public static final Map<Integer, Integer> keyValues = new KeyValueMap();

    public final void setup()
    {
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new NumberInputFilter(this);
        // At most three characters are accepted. Input type none leaves the on-screen keypad keys
        // as the way to enter digits.
        filters[1] = new InputFilter.LengthFilter(3);
        numberInput.setFilters(filters);
        numberInput.setRawInputType(InputType.TYPE_NULL);
        numberInput.setTextIsSelectable(true);

        for (int i = 0; i < keyboardLayout.getChildCount(); i++)
        {
            // Every child of keyboardLayout is cast to TableRow, so a child of any other type
            // throws ClassCastException.
            TableRow row = (TableRow) keyboardLayout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++)
            {
                row.getChildAt(j).setOnClickListener(new KeypadClickListener(this));
            }
        }
        boolean enabled = numberInput.getText().length() != 0;
        setButtonsEnabled(enabled);
    }

    final void notifyCallback()
    {
        if (callback != null)
        {
            // Sends 0 when the field is empty or invalid, because getNumber maps those cases to 0;
            // with no callback set, nothing happens.
            callback.onNumberEntered(getNumber());
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
        backspaceButton.setEnabled(enabled);
    }

    public void setInputNumberCallback(InputNumberCallback callback)
    {
        this.callback = callback;
    }

    private int getNumber()
    {
        int number;
        try
        {
            number = Integer.parseInt(numberInput.getText().toString());
            // Values above 1000 or below 0 are replaced by 0. An empty field throws
            // NumberFormatException and also yields 0, so "" gives 0 and "250" gives 250.
            if (number > 1000 || number < 0)
            {
                number = 0;
            }
        }
        catch (NumberFormatException e)
        {
            Logger.log("gift quantity cannot be parsed");
            number = 0;
        }
        return number;
    }
}
