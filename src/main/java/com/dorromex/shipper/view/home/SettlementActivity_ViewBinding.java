/*
 * Wires a SettlementActivity to its layout. The constructor finds every required view under a root
 * view and writes each into the matching field of the activity. It also attaches a debouncing
 * click listener to 22 of those views, and each listener passes the clicked view to the activity's
 * single onViewClicked method. The binder keeps its own reference to each clickable view so that
 * unbind can detach the listeners after the activity's fields are cleared. The constructor runs on
 * the UI thread and unbind may be called only once; any missing or wrongly typed view aborts
 * binding with an IllegalStateException.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.shipper.R;
import com.dorromex.shipper.weight.NoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Unbinder so the owner can hold it as that interface and call unbind when the views
 * are no longer needed.
 */
public class SettlementActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is non-null from construction until unbind, and
     * unbind treats null here as a sign that it has already run.
     */
    private SettlementActivity target;

    /**
     * One field per view that got a click listener, 22 in all, kept apart from the activity's
     * fields because unbind nulls those fields first and still needs these references to remove
     * the listeners; each is set once in the constructor and cleared in unbind.
     */
    private View view2131231147;
    private View view2131231062;
    private View view2131231063;
    private View view2131231314;
    private View view2131231315;
    private View view2131231024;
    private View view2131231358;
    private View view2131231306;
    private View view2131231053;
    private View view2131231023;
    private View view2131231045;
    private View view2131231067;
    private View view2131231031;
    private View view2131231058;
    private View view2131231059;
    private View view2131231060;
    private View view2131231061;
    private View view2131231034;
    private View view2131231283;
    private View view2131231284;
    private View view2131231281;
    private View view2131231280;

    @UiThread
    public SettlementActivity_ViewBinding(SettlementActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole window; this
        // works only after setContentView has run, otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The parameter target is final because each anonymous listener captures it, so the listeners
     * reach the activity directly and not through this.target, which is why unbind has to detach
     * them rather than rely on clearing the field.
     */
    @UiThread
    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        this.target = target;

        // Reused holder for each view that needs both a field and a listener, so one lookup serves
        // the cast, the stored reference and setOnClickListener.
        View view;
        // findRequiredView throws IllegalStateException instead of returning null when the id is
        // absent under source, and the description string goes into that message; for example, a
        // layout lacking rl_back fails with text naming field 'rlBack' and method 'onViewClicked'.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws IllegalStateException
        // naming the field if it is another type, so a layout change that swaps the widget class
        // fails at bind time and not later as a ClassCastException.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // Stored before the listener is attached so that unbind holds the exact instance that
        // carries it.
        view2131231147 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-loop pass, so a quick double tap, or taps on two of these
        // views within the same pass, reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the 22 listeners calls this same method with the tapped view as p0, so
                // the activity receives the view itself and no separate index or id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; it is used for
        // views that need a field but no listener, so the binder keeps no reference to them.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
        target.ivBendLeft = Utils.findRequiredViewAsType(source, R.id.ivBendLeft, "field 'ivBendLeft'", ImageView.class);
        // The title-bar containers get listeners while their inner text and image views are bound
        // only as fields, so taps land on the container's listener unless a child consumes them
        // itself.
        view = Utils.findRequiredView(source, R.id.llTitleLeft, "field 'llTitleLeft' and method 'onViewClicked'");
        target.llTitleLeft = Utils.castView(view, R.id.llTitleLeft, "field 'llTitleLeft'", LinearLayout.class);
        view2131231062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
        target.ivBendRight = Utils.findRequiredViewAsType(source, R.id.ivBendRight, "field 'ivBendRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llTitleRight, "field 'llTitleRight' and method 'onViewClicked'");
        target.llTitleRight = Utils.castView(view, R.id.llTitleRight, "field 'llTitleRight'", LinearLayout.class);
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
        // Typed as NoScrollViewPager, so the view under this id must be that class or a subclass;
        // a plain ViewPager in the layout would fail the type check.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.tvFilterTip = Utils.findRequiredViewAsType(source, R.id.tvFilterTip, "field 'tvFilterTip'", TextView.class);
        target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tvStateTip, "field 'tvStateTip'", TextView.class);
        // TagFlowLayout comes from the flowlayout library, and the same cast rule applies, so the
        // layout must declare this widget class or a subclass.
        target.tagCondition = Utils.findRequiredViewAsType(source, R.id.tagCondition, "field 'tagCondition'", TagFlowLayout.class);
        target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tvDateTip, "field 'tvDateTip'", TextView.class);
        // tvDateLeft and tvDateRight both forward to the same onViewClicked, so the only thing
        // that tells the two taps apart is the view passed in.
        view = Utils.findRequiredView(source, R.id.tvDateLeft, "field 'tvDateLeft' and method 'onViewClicked'");
        target.tvDateLeft = Utils.castView(view, R.id.tvDateLeft, "field 'tvDateLeft'", TextView.class);
        view2131231314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so any widget class under this id is accepted
        // and only its presence is required.
        target.viewDateLine = Utils.findRequiredView(source, R.id.viewDateLine, "field 'viewDateLine'");
        view = Utils.findRequiredView(source, R.id.tvDateRight, "field 'tvDateRight' and method 'onViewClicked'");
        target.tvDateRight = Utils.castView(view, R.id.tvDateRight, "field 'tvDateRight'", TextView.class);
        view2131231315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDate, "field 'llDate' and method 'onViewClicked'");
        target.llDate = Utils.castView(view, R.id.llDate, "field 'llDate'", LinearLayout.class);
        view2131231024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
        view2131231358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        view2131231306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayout.class);
        view2131231053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The drawer is looked up within source like every other view; with the one-argument
        // constructor that is the decor view, so the DrawerLayout may sit anywhere in the window
        // hierarchy.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.llFilterCon = Utils.findRequiredViewAsType(source, R.id.llFilterCon, "field 'llFilterCon'", LinearLayout.class);
        target.llStateCon = Utils.findRequiredViewAsType(source, R.id.llStateCon, "field 'llStateCon'", LinearLayout.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCompanyClick, "field 'llCompanyClick' and method 'onViewClicked'");
        target.llCompanyClick = Utils.castView(view, R.id.llCompanyClick, "field 'llCompanyClick'", LinearLayout.class);
        view2131231023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tvLoad, "field 'tvLoad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llLoadClick, "field 'llLoadClick' and method 'onViewClicked'");
        target.llLoadClick = Utils.castView(view, R.id.llLoadClick, "field 'llLoadClick'", LinearLayout.class);
        view2131231045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUnLoad = Utils.findRequiredViewAsType(source, R.id.tvUnLoad, "field 'tvUnLoad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llUnLoadClick, "field 'llUnLoadClick' and method 'onViewClicked'");
        target.llUnLoadClick = Utils.castView(view, R.id.llUnLoadClick, "field 'llUnLoadClick'", LinearLayout.class);
        view2131231067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFilterClick, "field 'llFilterClick' and method 'onViewClicked'");
        target.llFilterClick = Utils.castView(view, R.id.llFilterClick, "field 'llFilterClick'", LinearLayout.class);
        view2131231031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four tabs follow one pattern: a TextView bound as a field and its enclosing
        // LinearLayout bound with a listener. Adding a tab needs a field here, a binder field, and
        // the matching lines in unbind.
        target.tvTab0 = Utils.findRequiredViewAsType(source, R.id.tvTab0, "field 'tvTab0'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llTab0, "field 'llTab0' and method 'onViewClicked'");
        target.llTab0 = Utils.castView(view, R.id.llTab0, "field 'llTab0'", LinearLayout.class);
        view2131231058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llTab1, "field 'llTab1' and method 'onViewClicked'");
        target.llTab1 = Utils.castView(view, R.id.llTab1, "field 'llTab1'", LinearLayout.class);
        view2131231059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llTab2, "field 'llTab2' and method 'onViewClicked'");
        target.llTab2 = Utils.castView(view, R.id.llTab2, "field 'llTab2'", LinearLayout.class);
        view2131231060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llTab3, "field 'llTab3' and method 'onViewClicked'");
        target.llTab3 = Utils.castView(view, R.id.llTab3, "field 'llTab3'", LinearLayout.class);
        view2131231061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCompanyArrow = Utils.findRequiredViewAsType(source, R.id.ivCompanyArrow, "field 'ivCompanyArrow'", ImageView.class);
        target.ivLoadArrow = Utils.findRequiredViewAsType(source, R.id.ivLoadArrow, "field 'ivLoadArrow'", ImageView.class);
        target.ivUnLoadArrow = Utils.findRequiredViewAsType(source, R.id.ivUnLoadArrow, "field 'ivUnLoadArrow'", ImageView.class);
        // Another untyped binding like viewDateLine; only presence under the id is checked.
        target.placeView = Utils.findRequiredView(source, R.id.placeView, "field 'placeView'");
        view = Utils.findRequiredView(source, R.id.llFilterTopClick, "field 'llFilterTopClick' and method 'onViewClicked'");
        target.llFilterTopClick = Utils.castView(view, R.id.llFilterTopClick, "field 'llFilterTopClick'", LinearLayout.class);
        view2131231034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The audit date range has the same shape as the date range above: two clickable text
        // views with an untyped divider between them.
        target.tvAuditTip = Utils.findRequiredViewAsType(source, R.id.tvAuditTip, "field 'tvAuditTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAuditDateLeft, "field 'tvAuditDateLeft' and method 'onViewClicked'");
        target.tvAuditDateLeft = Utils.castView(view, R.id.tvAuditDateLeft, "field 'tvAuditDateLeft'", TextView.class);
        view2131231283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewAuditDateLine = Utils.findRequiredView(source, R.id.viewAuditDateLine, "field 'viewAuditDateLine'");
        view = Utils.findRequiredView(source, R.id.tvAuditDateRight, "field 'tvAuditDateRight' and method 'onViewClicked'");
        target.tvAuditDateRight = Utils.castView(view, R.id.tvAuditDateRight, "field 'tvAuditDateRight'", TextView.class);
        view2131231284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Among the bottom totals only tvAllPay and tvAllInvoice get listeners, so only those two
        // of this group also appear in the binder's own fields.
        target.tvBottomTotalText = Utils.findRequiredViewAsType(source, R.id.tvBottomTotalText, "field 'tvBottomTotalText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAllPay, "field 'tvAllPay' and method 'onViewClicked'");
        target.tvAllPay = Utils.castView(view, R.id.tvAllPay, "field 'tvAllPay'", TextView.class);
        view2131231281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAudit = Utils.findRequiredViewAsType(source, R.id.llAudit, "field 'llAudit'", LinearLayout.class);
        target.llBottomTotalCon = Utils.findRequiredViewAsType(source, R.id.llBottomTotalCon, "field 'llBottomTotalCon'", LinearLayout.class);
        target.tvBottomInvoiceTotalText = Utils.findRequiredViewAsType(source, R.id.tvBottomInvoiceTotalText, "field 'tvBottomInvoiceTotalText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAllInvoice, "field 'tvAllInvoice' and method 'onViewClicked'");
        target.tvAllInvoice = Utils.castView(view, R.id.tvAllInvoice, "field 'tvAllInvoice'", TextView.class);
        view2131231280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last required lookup. Because each lookup throws on failure, a throw part-way leaves the
        // activity with only the earlier fields set and listeners attached, and no binder is
        // returned to undo them.
        target.llBottomInvoiceTotalCon = Utils.findRequiredViewAsType(source, R.id.llBottomInvoiceTotalCon, "field 'llBottomInvoiceTotalCon'", LinearLayout.class);
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this version, since only it
     * clears the fields and detaches the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields below can still be reached after this.target
        // is set to null.
        SettlementActivity target = this.target;
        // Enforces the once-only rule: the first call sets this.target to null, so a second call
        // throws here instead of calling setOnClickListener on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so that the binder holds no reference to the activity once this
        // method returns.
        this.target = null;

        // Each field the constructor wrote is reset to null, 55 in all, so the views can be
        // collected while the activity lives on; activity code that reads these fields after
        // unbind sees null.
        target.rlBack = null;
        target.tvTitleLeft = null;
        target.ivBendLeft = null;
        target.llTitleLeft = null;
        target.tvTitleRight = null;
        target.ivBendRight = null;
        target.llTitleRight = null;
        target.tvRightText = null;
        target.etSearchContent = null;
        target.viewPager = null;
        target.tvFilterTip = null;
        target.tvStateTip = null;
        target.tagCondition = null;
        target.tvDateTip = null;
        target.tvDateLeft = null;
        target.viewDateLine = null;
        target.tvDateRight = null;
        target.llDate = null;
        target.tvReset = null;
        target.tvConfirm = null;
        target.llRight = null;
        target.drawerLayout = null;
        target.llFilterCon = null;
        target.llStateCon = null;
        target.tvCompany = null;
        target.llCompanyClick = null;
        target.tvLoad = null;
        target.llLoadClick = null;
        target.tvUnLoad = null;
        target.llUnLoadClick = null;
        target.llFilterClick = null;
        target.tvTab0 = null;
        target.llTab0 = null;
        target.tvTab1 = null;
        target.llTab1 = null;
        target.tvTab2 = null;
        target.llTab2 = null;
        target.tvTab3 = null;
        target.llTab3 = null;
        target.ivCompanyArrow = null;
        target.ivLoadArrow = null;
        target.ivUnLoadArrow = null;
        target.placeView = null;
        target.llFilterTopClick = null;
        target.tvAuditTip = null;
        target.tvAuditDateLeft = null;
        target.viewAuditDateLine = null;
        target.tvAuditDateRight = null;
        target.tvBottomTotalText = null;
        target.tvAllPay = null;
        target.llAudit = null;
        target.llBottomTotalCon = null;
        target.tvBottomInvoiceTotalText = null;
        target.tvAllInvoice = null;
        target.llBottomInvoiceTotalCon = null;

        // Each listener is removed from the view itself, because the view may outlive the binding
        // and the listener still holds the activity through the captured target; the binder's own
        // reference is dropped next. The order across the 22 views does not matter.
        view2131231147.setOnClickListener(null);
        view2131231147 = null;
        view2131231062.setOnClickListener(null);
        view2131231062 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131231314.setOnClickListener(null);
        view2131231314 = null;
        view2131231315.setOnClickListener(null);
        view2131231315 = null;
        view2131231024.setOnClickListener(null);
        view2131231024 = null;
        view2131231358.setOnClickListener(null);
        view2131231358 = null;
        view2131231306.setOnClickListener(null);
        view2131231306 = null;
        view2131231053.setOnClickListener(null);
        view2131231053 = null;
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
        view2131231045.setOnClickListener(null);
        view2131231045 = null;
        view2131231067.setOnClickListener(null);
        view2131231067 = null;
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
        view2131231059.setOnClickListener(null);
        view2131231059 = null;
        view2131231060.setOnClickListener(null);
        view2131231060 = null;
        view2131231061.setOnClickListener(null);
        view2131231061 = null;
        view2131231034.setOnClickListener(null);
        view2131231034 = null;
        view2131231283.setOnClickListener(null);
        view2131231283 = null;
        view2131231284.setOnClickListener(null);
        view2131231284 = null;
        view2131231281.setOnClickListener(null);
        view2131231281 = null;
        view2131231280.setOnClickListener(null);
        // After this last pair the binder holds no views and no activity, and any further unbind
        // call fails at the null check above.
        view2131231280 = null;
    }
}
