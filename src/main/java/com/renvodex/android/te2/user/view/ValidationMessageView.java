package com.renvodex.android.te2.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.common.SimpleTextWatcher;
import com.renvodex.te2.core.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Class to hook up a view to validate and provide feedback to the user about the validity of input on another view. This
 * view is categorized as an <i>observer</i>, which lets it watch another view actively.
 * <p> This class is very useful for displaying validation rules to the user "behind the scenes" and without forcing the issue
 * to give the user the most information about the input they're providing. It also just automates input validation and
 * lets you define rules in XML without using Java code, right mostly.
 */
public class ValidationMessageView extends CustomTextView {

    /**
     * Set either directly by observeOn or, when the observeOn XML attribute is given, by
     * onAttachedToWindow through monitoredEditTextId.
     */
    private EditText monitoredEditText;
    private SimpleTextWatcher simpleTextWatcher;
    private OnFocusChangeListener savedFocusListener;
    private List<ValidationMessageRule> ruleList = new ArrayList<>();
    /**
     * Zero means no observeOn attribute was given; resource IDs are never zero.
     */
    private int monitoredEditTextId = 0;

    /**
     * When this flag is true the helper text stays visible even after the input becomes valid.
     */
    private boolean stayVisible = true;

    /**
     * The message format string which will determine how the helper text will be formatted. The format string should
     * include HTML codes for any colors that are desired in the text (font color will be observed).
     * <p>
     * If this string is not supplied this view will NOT update the Helper text, which is useful in cases where validation
     * rules are expected to be observed but not displayed to the user.
     */
    private String messageFormatString;

    /**
     * Constructor necessary for this object to be used by the LayoutInflater class.
     *
     * @param context  The Activity's context
     * @param attrSet  The attributes which will be set from the LayoutInflater
     */
    public ValidationMessageView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrSet, R.styleable.ValidationMessageView);
        init(obtainStyledAttributes);
    }

    /**
     * Constructor for creating the view from code.
     *
     * @param context  The Activity's context.
     */
    public ValidationMessageView(Context context) {
        super(context);
        // A view created from code has no attributes, so it has no rules or format string until
        // setters are called, and starts hidden just as the XML path does.
        setVisibility(GONE);
    }

    /**
     * Constructor given a defined style that doesn't happen to be provided in the XML layout. Not likely to be used but
     * retained to be consistent with all of the other custom view constructors.
     *
     * @param context  The Activity's context
     * @param attrSet  The attributes as provided by the LayoutInflater
     * @param defStyleAttrs  Optional default styles to use if we need to define some here
     */
    public ValidationMessageView(Context context, AttributeSet attrSet, int defStyleAttrs) {
        super(context, attrSet, defStyleAttrs);
        init(context.obtainStyledAttributes(attrSet, R.styleable.ValidationMessageView, defStyleAttrs, 0));
    }

    /**
     * Assigns an {@link EditText} to be used for monitoring user input and setting text based on the input entered.
     * If a different {@link EditText} had already been assigned we will remove the text listener from the old {@link EditText}.
     */
    public void observeOn(EditText editText) {
        // Detaches the previous field so that it no longer drives this view once a new one is
        // observed.
        if ((monitoredEditText != null) && (simpleTextWatcher != null)) {
            monitoredEditText.removeTextChangedListener(simpleTextWatcher);
            monitoredEditText.setOnFocusChangeListener(savedFocusListener);
        }

        monitoredEditText = editText;
        simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                updateUI(editable);
            }
        };
        monitoredEditText.addTextChangedListener(simpleTextWatcher);
        // Any focus listener already on the field is kept and chained, so observing does not
        // replace the field's own focus handling.
        savedFocusListener = monitoredEditText.getOnFocusChangeListener();
        final OnFocusChangeListener savedListener = savedFocusListener;
        monitoredEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // Revalidating on focus change shows the messages when the user enters or leaves the
            // field, even without editing it.
            updateUI(monitoredEditText.getText());
            if (savedListener != null) savedListener.onFocusChange(v, hasFocus);
        });
    }

    private void init(TypedArray typedArray) {
        stayVisible = typedArray.getBoolean(R.styleable.ValidationMessageView_stayVisible, true);
        messageFormatString = typedArray.getString(R.styleable.ValidationMessageView_messageFormatString);
        monitoredEditTextId = typedArray.getResourceId(R.styleable.ValidationMessageView_observeOn, 0);

        // Rules must be read before recycle(), because the TypedArray cannot be used after it is
        // recycled.
        generateRulesFromArrays(typedArray);

        // Need to free this resource
        typedArray.recycle();

        // Start out hidden
        setVisibility(GONE);
    }

    /**
     * Validates the input and shows or hides this view accordingly.
     *
     * @param editable is the editable object passed to this method
     */
    private void updateUI(Editable editable) {
        boolean isValid = validateInput(editable);

        // An invalid input always shows the view; a valid one hides it only when stayVisible is
        // false, otherwise the view keeps its current visibility.
        if (!isValid) {
            setVisibility(View.VISIBLE);
        } else if (!stayVisible) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Method to read regular expressions and validation messages from array resources.
     *
     * @param typedArray is the collection of attributes retrieved from the {@link AttributeSet}
     */
    private void generateRulesFromArrays(TypedArray typedArray) {
        int rulesArrayId = typedArray.getResourceId(R.styleable.ValidationMessageView_ruleRegexArray, 0);
        int validMessageArrayId = typedArray.getResourceId(R.styleable.ValidationMessageView_ruleValidMessageArray, 0);
        int invalidMessageArrayId = typedArray.getResourceId(R.styleable.ValidationMessageView_ruleInvalidMessageArray, 0);

        // All three array attributes are needed; if any is missing no rules are made, and an empty
        // rule list counts every input as valid.
        if ((rulesArrayId == 0) || (validMessageArrayId == 0) || (invalidMessageArrayId == 0)) {
            return;
        }

        String[] rules = getResources().getStringArray(rulesArrayId);
        String[] validMessages = getResources().getStringArray(validMessageArrayId);
        String[] invalidMessages = getResources().getStringArray(invalidMessageArrayId);

        if ((rules == null) || (validMessages == null) || (invalidMessages == null)) {
            return;
        }

        // Rules and messages are paired by position, so arrays of different lengths are logged and
        // ignored as a whole rather than paired in part.
        if ((rules.length != validMessages.length) || (validMessages.length != invalidMessages.length)) {
            // All three arrays need the same number of entries
            Log.e(getClass().getName(),
                    getResources().getResourceName(rulesArrayId) + " and " +
                            getResources().getResourceName(validMessageArrayId) +
                            " and " +
                            getResources().getResourceName(invalidMessageArrayId) +
                            " have to have the same number of entries");
            return;
        }

        for (int ruleIndex = 0; ruleIndex < rules.length; ruleIndex++) {
            // The array position doubles as the format argument index, so rule 0 fills the first
            // %s in the format string, rule 1 the second, and so on.
            ruleList.add(new ValidationMessageRule(rules[ruleIndex], validMessages[ruleIndex], invalidMessages[ruleIndex], ruleIndex));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Searching from the root view allows the observed field to sit anywhere in the same
        // hierarchy. This runs on every attach; observeOn removes the earlier watcher first, so
        // listeners are not stacked.
        if (monitoredEditTextId > 0) {
            View monitoredView = getRootView().findViewById(monitoredEditTextId);
            if ((monitoredView != null) && (monitoredView instanceof EditText)) {
                observeOn((EditText) monitoredView);
            }
        }
    }

    /**
     * Validates passed {@link Editable} against the rules contained in {@link #ruleList} and if present, will also
     * build a format string and set the text of this {@link com.renvodex.te2.core.view.CustomTextView} to the
     * valid or invalid messages.
     *
     * @param editable the {@link Editable} representing the text being validated
     * @return true if all rules are valid, false if any rule fails validation
     */
    private boolean validateInput(Editable editable) {
        int errorCount = 0;
        // With no format string only the error count matters; the text is left unchanged but
        // visibility still follows validity.
        if (messageFormatString != null) {
            List<String> formatStringList = new ArrayList<String>() {
                /**
                 * Overrides the standard set(). This will autogrow up to the set() index to avoid IndexOutOfBounds exceptions
                 */
                @Override
                public String set(int location, String object) {
                    // Rules may set indexes in any order or with gaps; e.g. set(2, "x") on an
                    // empty list first adds nulls at 0, 1 and 2, then replaces index 2. Gaps stay
                    // null and print as "null" if the format string refers to them.
                    for (int index = size(); index <= location; index++) add(index, null);
                    return super.set(location, object);
                }
            };

            errorCount = validateRules(editable, ruleList, formatStringList);

            // Catch any errors in trying to construct the message from the format string and create some debugging information
            try {
                // Each list entry becomes one format argument in index order; e.g. the format
                // "%1$s<br>%2$s" with messages "A" and "B" gives "A<br>B".
                String helperText = String.format(messageFormatString, formatStringList.toArray(new String[formatStringList.size()]));
                // The one-argument fromHtml is deprecated from API 24; FROM_HTML_MODE_LEGACY keeps
                // the same parsing on both branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setText(Html.fromHtml(helperText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    setText(Html.fromHtml(helperText));
                }
            } catch (Exception e) {
                Log.e(getClass().getName(), e.getMessage());
            }
        } else {
            errorCount = validateRules(editable, ruleList, null);
        }

        return (errorCount == 0);
    }

    /**
     * Walks the entire {@link List} of {@link ValidationMessageRule} and fills the
     * formatStringList with the messages that have been substituted based on their validation to {@link #messageFormatString}
     *
     * @param editable         the {@link Editable} representing the text being validated
     * @param rulesList        the {@link List} of rules to validate against the text entered
     * @param formatStringList the {@link List} populated with substitution strings and used to build the format string
     * @return an {@link Integer} indicating the count of failed validation rules
     */
    private int validateRules(Editable editable, List<ValidationMessageRule> rulesList, List<String> formatStringList) {
        int errorCount= 0;

        if (rulesList != null) {
            for (ValidationMessageRule rule : rulesList) {
                // find() passes if the pattern matches anywhere in the text, so a rule that must
                // cover the whole input needs ^ and $ anchors.
                boolean isValid = rule.getRegex().matcher(editable).find();
                String message = null;
                if (isValid) {
                    message = rule.getValidMessage();
                } else {
                    message = rule.getInvalidMessage();
                    errorCount++;
                }

                // Two rules with the same index overwrite each other, and the later rule in the
                // list wins.
                if (formatStringList != null) formatStringList.set(rule.getMessageFormatIndex(), message);
            }
        }

        return errorCount;
    }

    /**
     * Assigns the validation message {@link String} to use for displaying user feedback when text is entered which does
     * not pass validation. Messages should be in the same order as your validation rules and should contain the same number
     * of entries as validation rules.
     *
     * @param messageFormatString the format string which will be used for the validation message
     */
    public void setMessageFormatString(String messageFormatString) {
        // Setting null turns off text updates but keeps validation and visibility changes.
        this.messageFormatString = messageFormatString;
    }

    /**
     * Assigns the message format {@link String} resource to use the message resource as the base format string for
     * creating validation messages.
     *
     * @param messageFormatStringResource the {@link String} resource representing the format string used for
     *                                    displaying validation messages to user
     */
    public void setMessageFormatString(int messageFormatStringResource) {
        this.messageFormatString = getContext().getString(messageFormatStringResource);
    }

    /**
     * Retrieves the currently used format string which is used as the base string for formatting user error feedback messages.
     *
     * @return the messageFormatString used for formatting user error or validation messages
     */
    public String getMessageFormatString() {
        return messageFormatString;
    }

    /**
     * Retrieves the {@link List} of {@link EditText} rules which will be evaluated while in {@link #observeOn(EditText)} mode
     *
     * @return a {@link List} of {@link ValidationMessageRule} objects used when validating user input text against text entered in {@link #monitoredEditText}
     */
    public List<ValidationMessageRule> getRuleList() {
        return ruleList;
    }

    /**
     * Assigns a complete {@link List} of {@link ValidationMessageRule} which will override any defaults currently assigned
     *
     * @param ruleList a {@link List} of {@link ValidationMessageRule} objects used when validating user input text against text entered in {@link #monitoredEditText}
     */
    public void setRuleList(List<ValidationMessageRule> ruleList) {
        // This replaces the rules read from XML; a null list makes every input count as valid.
        this.ruleList = ruleList;
    }

    /**
     * @return true if the helper text stays visible once the input is valid
     */
    public boolean isStayVisible() {
        return stayVisible;
    }

    /**
     * Set whether this view should stay visible once the input is valid.
     *
     * @param stayVisible if true keep showing the result text.
     */
    public void setStayVisible(boolean stayVisible) {
        this.stayVisible = stayVisible;
    }

    /**
     * Defines the rule data object used for storing validation rules and messages and simple object to represent the
     * conditions to match.
     */
    public static class ValidationMessageRule {
        private Pattern regex;
        private String validMessage;
        private String invalidMessage;
        private int messageFormatIndex;

        /**
         * Convenience constructor to set rule data objects with the same message to message to indicate both validity
         * for use in lists of rules only indicated by color categorization. This will call the 4 argument constructor
         * with the same {@link String} message in both message parameters.
         *
         * @param regex          the regular expression to match for user entries
         * @param message        the same message to be used for both valid and invalid conditions
         * @param patternIndex   the index of the message among the format arguments
         */
        public ValidationMessageRule(String regex, String message, int patternIndex) {
            // A rule built this way shows the same text whether it passes or fails, so the pass
            // state can only be told apart by styling in the format string.
            this(regex, message, message, patternIndex);
        }

        /**
         * Convenience constructor will automatically use a {@link String} for the {@link #regex}
         *
         * @param regex          is the regular expression {@link String} representing the rule
         * @param validMessage   is the message {@link String} used for valid conditions
         * @param invalidMessage is the message {@link String} used for invalid conditions
         * @param patternIndex   is the index of the message among the format arguments
         */
        public ValidationMessageRule(String regex, String validMessage, String invalidMessage, int patternIndex) {
            // Pattern.compile throws PatternSyntaxException on a bad expression, and for XML rules
            // that happens while the view is being built.
            this(Pattern.compile(regex), validMessage, invalidMessage, patternIndex);
        }

        /**
         * Constructs a new {@link ValidationMessageRule}
         *
         * @param regex          is the regular expression rule that will be tested
         * @param validMessage   is the helper text to be used if the rule passes
         * @param invalidMessage is the helper text to be used if the rule fails
         * @param patternIndex   the index of the message among the format arguments
         */
        public ValidationMessageRule(Pattern regex, String validMessage, String invalidMessage, int patternIndex) {
            super();
            this.regex = regex;
            this.validMessage = validMessage;
            this.invalidMessage = invalidMessage;
            // The index is the position among the format arguments, not the position in the rule
            // list; the two match only for rules read from XML arrays.
            this.messageFormatIndex = patternIndex;
        }

        /**
         * Retrieves the regular expression rule that will be evaluated.
         *
         * @return {@link Pattern}
         */
        public Pattern getRegex() {
            return regex;
        }

        /**
         * Compiles the provided regular expression {@link String} into a {@link Pattern} for use in rule evaluation.
         *
         * @param regex {@link String} representing the regular expression rule in its raw form.
         */
        public void setRegex(String regex) {
            this.regex = Pattern.compile(regex);
        }

        /**
         * Retrieves the {@link String} used for valid conditions.
         *
         * @return {@link String} representing the message shown when the rule returns a positive result (valid)
         */
        public String getValidMessage() {
            return validMessage;
        }

        /**
         * Assigns the {@link String} used for valid conditions
         *
         * @param validMessage {@link String} representing the message shown when the rule returns a positive result (valid)
         */
        public void setValidMessage(String validMessage) {
            this.validMessage = validMessage;
        }

        /**
         * Retrieves the {@link String} used for invalid conditions.
         *
         * @return {@link String} representing the message shown when the rule returns a negative result (invalid)
         */
        public String getInvalidMessage() {
            return invalidMessage;
        }

        /**
         * Assigns the {@link String} used for invalid conditions
         *
         * @param invalidMessage {@link String} representing the message shown when the rule returns a negative result (invalid)
         */
        public void setInvalidMessage(String invalidMessage) {
            this.invalidMessage = invalidMessage;
        }

        /**
         * Retrieves the index that will be used when formatting the string used when creating the overall validation message.
         *
         * @return the index to be used when formatting the string with validation messages
         */
        public int getMessageFormatIndex() {
            return messageFormatIndex;
        }

        /**
         * Sets the index that will be used when formatting the string used when creating the overall validation message.
         *
         * @param messageFormatIndex the index to be used when formatting the string with validation messages
         */
        public void setMessageFormatIndex(int messageFormatIndex) {
            this.messageFormatIndex = messageFormatIndex;
        }
    }
}
