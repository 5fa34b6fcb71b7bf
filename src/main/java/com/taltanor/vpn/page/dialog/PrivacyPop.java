package com.taltanor.vpn.page.dialog;

import a2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltanor.v.sec.R;

import i1.PrivacyLinkClickHandler;
import i1.PrivacyPopClickListener;

import i3.PopupContext;
import i3.PopupInitTask;

import j2.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k2.Intrinsics;

import n1.TextLink;
import n1.TextLinkClickAdapter;
import n1.TextLinkMovementMethod;
import n1.TextLinkSpan;

import razerdp.basepopup.BasePopupWindow;

import z1.Unit;

/**
 * Popup showing the privacy text with a tappable policy link, an agree button and a close button;
 * callback takes a Boolean.
 */
public final class PrivacyPop extends BasePopupWindow {
    public static final int DEFAULT_STATE = 0;
    public final Function1<Boolean, Unit> callback;

    public PrivacyPop(Context context, _c callback) {
        super(context);
        Intrinsics.f(context, "context");
        this.callback = callback;

        // Inflate the content view and take gravity and margins from its layout params
        razerdp.basepopup.a_2 helper = c;
        // When d_2 is null, inflation falls back to PopupContext.appContext so a layout can still
        // be built.
        ContextWrapper popupContext = this.d_2;
        if (popupContext == null) {
            popupContext = PopupContext.appContext;
        }
        View view;
        try {
            FrameLayout layout = new FrameLayout(popupContext);
            // Passing the FrameLayout as root with attachToRoot false makes the layout's own
            // layout_ attributes produce LayoutParams without attaching the view.
            view = LayoutInflater.from(popupContext).inflate(R.layout.pop_privacy_taltanor, layout, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // Gravity from the layout is used only while helper.p is still 0, so a value set
                // earlier is kept.
                if (helper.p == 0) {
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        helper.p = ((LinearLayout.LayoutParams) layoutParams).gravity;
                    } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                        helper.p = ((FrameLayout.LayoutParams) layoutParams).gravity;
                    }
                }
                // The margins are copied into a new MarginLayoutParams; plain params get zero
                // margins.
                helper.v = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) layoutParams)
                        : new ViewGroup.MarginLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }
        PopupInitTask initTask = new PopupInitTask(this, view);
        l = initTask;
        // The init task runs now only when d_2 is set; otherwise it is just kept in l.
        if (this.d_2 != null) {
            initTask.run();
        }
        c.m(4, true);
        c.m(1, false);
        // Gravity 17 is Gravity.CENTER and replaces whatever the layout supplied.
        c.p = 17;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void f(View contentView) {
        Intrinsics.f(contentView, "contentView");
        View btAgree = contentView.findViewById(R.id.agree);
        btAgree.setOnClickListener(new PrivacyPopClickListener(this, 0));
        View ivClose = contentView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new PrivacyPopClickListener(this, 1));
        TextView privacyText = contentView.findViewById(R.id.service_tips);

        Intrinsics.e(privacyText, "serviceTips");
        String string = d_2.getString(R.string.privacy_policy);
        Intrinsics.e(string, "context.getString(R.string.privacy_policy)");
        
        TextLink link = new TextLink(string);
        link.textColor = Color.parseColor("#FF9800");
        link.highlightedTextColor = Color.parseColor("#FF6600");
        // Zero alpha keeps the pressed link from drawing a highlight background.
        link.highlightAlpha = 0.0f;
        PrivacyLinkClickHandler listener = new PrivacyLinkClickHandler(this);
        link.clickListener = new TextLinkClickAdapter(listener);
        
        List links = AppUtils.listOf(link);
        Context context = privacyText.getContext();
        Intrinsics.b(context, "tv.context");
        
        CharSequence charSequence = privacyText.getText();
        Intrinsics.b(charSequence, "textView.text");
        
        // Cannot fire here, since links always holds exactly the one policy link.
        if (links.isEmpty()) {
            throw new IllegalArgumentException("link list is empty");
        }
        ArrayList resultLinks = new ArrayList();
        resultLinks.addAll(links);

        // Replace each pattern link by one plain link per match in the text
        int size = resultLinks.size();
        // A pattern link is removed and replaced by one plain copy per match. Index and size are
        // both decremented so the element that shifts into place is checked, and the appended
        // copies (past size) are not. Example: [A(pattern)] with two matches gives [A1, A2]. With
        // no match, the link just disappears.
        for (int index = 0; index < size; index++) {
            if (((TextLink)resultLinks.get(index)).pattern != null) {
                TextLink link_ = (TextLink)resultLinks.get(index);
                Intrinsics.b(link_, "links[i]");
                link = link_;
                Pattern pattern = link.pattern;
                if (pattern != null) {
                    Matcher matcher = pattern.matcher(charSequence);
                    if (matcher != null) {
                        while (matcher.find()) {
                            TextLink link__ = new TextLink(link);
                            String text = charSequence.subSequence(matcher.start(), matcher.end()).toString();
                            
                            Intrinsics.g(text, "text");
                            link__.text = text;
                            link__.pattern = null;
                            resultLinks.add(link__);
                        } 
                    }
                } 
                resultLinks.remove(index);
                index--;
                size--;
            } 
        } 

        // If every link was dropped, the text is left as is and no movement method is set.
        if (resultLinks.size() != 0) {
            int linkSize = resultLinks.size();
            String prefix;
            String suffix;

            for (int linkIndex = 0; linkIndex < linkSize; linkIndex++) {
                link = (TextLink)resultLinks.get(linkIndex);
                
                // The prefix is written into the text and into the link, so the later search finds
                // "prefix text" as one span.
                if (link.prependedText != null) {
                    prefix = link.prependedText + " " + link.text;
                    CharSequence text = TextUtils.replace(charSequence, new String[] { link.text }, (CharSequence[])new String[] { prefix });
                    charSequence = text;

                    TextLink prefixedLink = (TextLink)resultLinks.get(linkIndex);
                    Intrinsics.g(prefix, "text");
                    prefixedLink.text = prefix;
                    prefixedLink.pattern = null;
                }

                if (link.appendedText != null) {
                    suffix = link.text + " " + link.text;
                    CharSequence text = TextUtils.replace(charSequence, new String[] { link.text }, (CharSequence[])new String[] { suffix });
                    charSequence = text;

                    TextLink suffixedLink = (TextLink)resultLinks.get(linkIndex);
                    Intrinsics.g(suffix, "text");
                    suffixedLink.text = suffix;
                    suffixedLink.pattern = null;
                }
            } 

            SpannableString spannableString = null;
            // Each link's text is quoted, so regex characters in it are matched literally, and
            // every occurrence gets a span.
            for (TextLink link_: (ArrayList<TextLink>)resultLinks) {
                Intrinsics.b(link_, "link");
                if (spannableString == null) {
                    // The spannable is built only after the prefix loop, so spans are placed on
                    // the rewritten text.
                    spannableString = SpannableString.valueOf(charSequence);
                }
                if (spannableString != null) {
                    Pattern pattern = Pattern.compile(Pattern.quote(link_.text));
                    if (charSequence != null) {
                        Matcher matcher = pattern.matcher(charSequence);
                        if (matcher != null) {
                            while (matcher.find()) {
                                int start = matcher.start();
                                if (start >= 0) {
                                    String link__ = link_.text;

                                    if (link__ != null) {
                                        int end = start + link__.length();
                                        SpannableString spannable_ = spannableString;
                                        TextLinkSpan[] spans = spannable_.getSpans(start, end, TextLinkSpan.class);

                                        Intrinsics.b(spans, "existingSpans");

                                        // Existing spans inside the range are replaced; a partly overlapping one keeps the match unlinked
                                        boolean isEmptySpan = true;
                                        // Spans wholly inside the new range are removed. At the
                                        // first span that extends past it, the loop stops and this
                                        // match gets no span. Spans removed before that point stay
                                        // removed.
                                        if (!(((Object[])spans).length == 0)) {
                                            int spanIndex = 0;
                                            int spanLen = ((Object[])spans).length;
                                            while (true) {
                                                if (spanIndex < spanLen) {
                                                    TextLinkSpan span = spans[spanIndex];
                                                    int spanStart = spannableString.getSpanStart(span);
                                                    int spanEnd = spannableString.getSpanEnd(span);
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

                                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
                                        // at either edge does not join the link.
                                        spannableString.setSpan(new TextLinkSpan(context, link_), start, end, 33);
                                    } 
                                } 
                            } 
                        } 
                    } else {
                        Intrinsics.m();
                        throw null;
                    } 
                } else {
                    Intrinsics.m();
                    throw null;
                } 
            } 
            privacyText.setText((CharSequence)spannableString);
            
            MovementMethod movementMethod = privacyText.getMovementMethod();
            // The movement method is replaced only if it is not already a TextLinkMovementMethod
            // and the view allows clickable links.
            boolean canSetLinkMovement = 
                (movementMethod == null || !(movementMethod instanceof TextLinkMovementMethod)) && privacyText
                    .getLinksClickable();
            if (canSetLinkMovement) {
                // One shared TextLinkMovementMethod is created on first use.
                if (TextLinkMovementMethod.instance == null) {
                    TextLinkMovementMethod.instance = new TextLinkMovementMethod();
                }
                TextLinkMovementMethod linkMovementMethod = TextLinkMovementMethod.instance;
                if (linkMovementMethod != null) {
                    privacyText.setMovementMethod((MovementMethod)linkMovementMethod);
                } else {
                    Intrinsics.m();
                    throw null;
                } 
            } 
        } 
    }
}
