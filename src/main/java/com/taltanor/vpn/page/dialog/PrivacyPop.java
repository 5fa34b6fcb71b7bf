/*
 * Shows a centred privacy popup whose agree and close views get click listeners and whose tips
 * text turns the privacy-policy string into a tappable link. onViewCreated gets the layout set in
 * the constructor and looks up its views by id. It builds one Link from the string, expands any
 * pattern link into one plain link per match, and wraps each link's text with its prepended or
 * appended text. It then puts a TouchableSpan on every literal occurrence of each link text. The
 * callback passed to the constructor is kept in a public field for other code.
 */
package com.taltanor.vpn.page.dialog;

import kotlin.collections.CollectionsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taltanor.v.sec.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.TouchableMovementMethod;
import com.klinker.android.link_builder.TouchableSpan;

import razerdp.basepopup.BasePopupWindow;

import kotlin.Unit;

public final class PrivacyPop extends BasePopupWindow {
    public static final int DEFAULT_STATE = 0;
    public final Function1<Boolean, Unit> callback;

    /**
     * Only the context is null-checked; the callback is stored as given.
     */
    public PrivacyPop(Context context, Function1<Boolean, Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;

        setContentView(R.layout.pop_privacy_taltanor);
        // Back press dismisses the popup, but a tap outside it leaves it open.
        setBackPressEnable(true);
        setOutSideDismiss(false);
        // Centred, whatever gravity the layout supplied.
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onViewCreated(View contentView) {
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        View btAgree = contentView.findViewById(R.id.agree);
        // Both views share one listener class, told apart by the second argument: 0 for agree, 1
        // for close.
        btAgree.setOnClickListener(new PrivacyPopClickListener(this, 0));
        View ivClose = contentView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new PrivacyPopClickListener(this, 1));
        TextView privacyText = contentView.findViewById(R.id.service_tips);

        // These checks throw at once if the view or the string is missing, rather than failing
        // later on a null dereference.
        Intrinsics.checkNotNullExpressionValue(privacyText, "serviceTips");
        String string = getContext().getString(R.string.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.privacy_policy)");
        
        // The link is shown in one colour and in another while pressed.
        Link link = new Link(string);
        link.textColor = Color.parseColor("#FF9800");
        link.textColorOfHighlightedLink = Color.parseColor("#FF6600");
        link.highlightAlpha = 0.0f;
        // Tapping the link goes to PrivacyLinkClickHandler, which is given this popup.
        PrivacyLinkClickHandler listener = new PrivacyLinkClickHandler(this);
        link.clickListener = listener;
        
        List<Link> links = CollectionsKt.listOf(link);
        Context context = privacyText.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "tv.context");
        
        CharSequence charSequence = privacyText.getText();
        Intrinsics.checkNotNullExpressionValue(charSequence, "textView.text");
        
        // An empty link list is rejected before any text is changed.
        if (links.isEmpty()) {
            throw new IllegalArgumentException("link list is empty");
        }
        // A mutable copy is needed because pattern links are removed and their matches appended
        // while the loop runs.
        ArrayList<Link> resultLinks = new ArrayList<>();
        resultLinks.addAll(links);

        // Replace each pattern link by one plain link per match in the text
        int size = resultLinks.size();
        for (int index = 0; index < size; index++) {
            if (resultLinks.get(index).pattern != null) {
                link = resultLinks.get(index);
                Pattern pattern = link.pattern;
                if (pattern != null) {
                    Matcher matcher = pattern.matcher(charSequence);
                    if (matcher != null) {
                        while (matcher.find()) {
                            // Each match copies the pattern link's settings, takes the matched
                            // text and drops its pattern so it is not expanded again.
                            Link matchLink = new Link(link);
                            String text = charSequence.subSequence(matcher.start(), matcher.end()).toString();
                            
                            Intrinsics.checkNotNullParameter(text, "text");
                            matchLink.text = text;
                            matchLink.pattern = null;
                            resultLinks.add(matchLink);
                        } 
                    }
                } 
                // Removing the pattern link shifts later items left, so index and size both drop
                // by one to revisit the same slot, and matches appended past the old size are
                // never rescanned. Example: [P, A] with P matching twice becomes [A, P1, P2], size
                // 1, and the loop then checks only A.
                resultLinks.remove(index);
                index--;
                size--;
            } 
        } 

        // If no links remain, as when pattern links matched nothing, the text and movement method
        // are left unchanged.
        if (resultLinks.size() != 0) {
            int linkSize = resultLinks.size();
            String prefix;
            String suffix;

            for (int linkIndex = 0; linkIndex < linkSize; linkIndex++) {
                link = resultLinks.get(linkIndex);
                
                // link is the same object as resultLinks.get(linkIndex), so after the prefix step
                // link.text already holds the prefixed text and the suffix step wraps that.
                // Example: text "Privacy Policy", prepended "Read", appended "now" gives "Read
                // Privacy Policy now" both in the view text and as the link text.
                if (link.prependedText != null) {
                    prefix = link.prependedText + " " + link.text;
                    // TextUtils.replace returns a new CharSequence, so the result must be kept for
                    // the later steps to see the rewrite.
                    CharSequence text = TextUtils.replace(charSequence, new String[] { link.text }, new String[] { prefix });
                    charSequence = text;

                    Link prefixedLink = resultLinks.get(linkIndex);
                    Intrinsics.checkNotNullParameter(prefix, "text");
                    prefixedLink.text = prefix;
                    prefixedLink.pattern = null;
                }

                if (link.appendedText != null) {
                    suffix = link.text + " " + link.appendedText;
                    CharSequence text = TextUtils.replace(charSequence, new String[] { link.text }, new String[] { suffix });
                    charSequence = text;

                    Link suffixedLink = resultLinks.get(linkIndex);
                    Intrinsics.checkNotNullParameter(suffix, "text");
                    suffixedLink.text = suffix;
                    suffixedLink.pattern = null;
                }
            } 

            // The spannable is made once from the final text, after all prefix and suffix
            // rewrites, so span offsets match what is shown.
            SpannableString spannableString = null;
            for (Link spanLink : resultLinks) {
                if (spannableString == null) {
                    spannableString = SpannableString.valueOf(charSequence);
                }
                if (spannableString != null) {
                    // Quoting makes the link text match literally, so characters such as '.' or
                    // '(' are not read as regex syntax, and every occurrence gets linked.
                    Pattern pattern = Pattern.compile(Pattern.quote(spanLink.text));
                    if (charSequence != null) {
                        Matcher matcher = pattern.matcher(charSequence);
                        if (matcher != null) {
                            while (matcher.find()) {
                                int start = matcher.start();
                                if (start >= 0) {
                                    String linkText = spanLink.text;

                                    if (linkText != null) {
                                        // The end comes from the link text length, which equals
                                        // the match length because the pattern is the quoted text.
                                        int end = start + linkText.length();
                                        TouchableSpan[] spans = spannableString.getSpans(start, end, TouchableSpan.class);

                                        Intrinsics.checkNotNullExpressionValue(spans, "existingSpans");

                                        // Existing spans inside the range are replaced; a partly overlapping one keeps the match unlinked
                                        boolean isEmptySpan = true;
                                        if (spans.length != 0) {
                                            int spanIndex = 0;
                                            int spanLen = spans.length;
                                            while (true) {
                                                if (spanIndex < spanLen) {
                                                    TouchableSpan span = spans[spanIndex];
                                                    int spanStart = spannableString.getSpanStart(span);
                                                    int spanEnd = spannableString.getSpanEnd(span);
                                                    // Example: for a match at 0..10, a span at 2..5 is
                                                    // removed, but a span at 8..12 sets isEmptySpan to
                                                    // false. The break then skips the remaining spans
                                                    // and the continue moves to the next match without
                                                    // linking this one. Spans removed before the
                                                    // blocking one stay removed.
                                                    if (start <= spanStart && end >= spanEnd) {
                                                        spannableString.removeSpan(span);
                                                        spanIndex++;
                                                        continue;
                                                    } else {
                                                        isEmptySpan = false;
                                                    }
                                                } 
                                                break;
                                            } 
                                            if (!isEmptySpan) {
                                                continue;
                                            }
                                        } 

                                        // Exclusive at both ends, so text inserted at either edge
                                        // does not join the link.
                                        spannableString.setSpan(new TouchableSpan(context, spanLink), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } 
                                } 
                            } 
                        } 
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    } 
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                } 
            } 
            privacyText.setText(spannableString);
            
            MovementMethod movementMethod = privacyText.getMovementMethod();
            // The movement method is replaced only if it is not already a TouchableMovementMethod
            // and the view allows clickable links.
            boolean canSetLinkMovement = 
                (movementMethod == null || !(movementMethod instanceof TouchableMovementMethod)) && privacyText
                    .getLinksClickable();
            if (canSetLinkMovement) {
                // One shared TouchableMovementMethod is created on first use.
                MovementMethod linkMovementMethod = TouchableMovementMethod.Companion.getInstance();
                if (linkMovementMethod != null) {
                    privacyText.setMovementMethod(linkMovementMethod);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                } 
            } 
        } 
    }
}
