/*
 * Bottom-anchored dialog where the user checks several chapters of a book, sees the count and
 * total price of the checked ones, and buys them. The constructor builds the chapter list with one
 * header row and starts ChapterListLoadTask, which fills the adapter and user account and
 * pre-checks the starting chapter. Each selection change goes through updateTexts to refresh
 * count, price and the Buy button. Buying snapshots the checked rows into selectionModel and runs
 * ChapterBuyTask, which swaps the container's content for the balance view or the login prompt,
 * whose buttons lead back into onClick.
 */
package com.cynovia.reader.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.CheckableItemAdapter;
import com.cynovia.reader.model.UserInfo;
import com.cynovia.reader.model.Category;
import com.cynovia.reader.ui.SelectionState;
import com.cynovia.reader.util.TaskExecutor;

import java.util.List;

public class ChapterBatchDialog extends Dialog implements View.OnClickListener {

    /**
     * Height before scaling: the constructor multiplies it by display density.
     */
    private static int DIALOG_HEIGHT_RATIO = 440;

    Context context;
    /**
     * Set by ChapterListLoadTask only when a user is logged in; while it is null onBuyClick
     * refuses to buy.
     */
    UserInfo userAccount;
    long bookId;
    long chapterId;
    CheckableItemAdapter adapter;

    /**
     * Snapshot of items and checked positions taken when Buy is pressed; the balance view reads
     * its count and price from here.
     */
    private SelectionState selectionModel;

    private View contentView;
    private ImageView closeButton;
    private View headerView;

    private CheckBox selectAllCheckBox;
    private TextView headerCountText;
    private Button selectAllButton;
    private TextView selectedCountText;
    private TextView priceText;
    private Button buyButton;
    ProgressBar loadingBar;
    TextView emptyText;
    ListView chapterList;
    private ViewGroup container;

    private View loginPromptView;
    private View balanceView;

    /**
     * Must be set through setCallback before the recharge button or the balance view's close
     * button is clicked, since onClick calls it without a null check.
     */
    private ChapterBatchCallback listener;

    /**
     * Order matters: setContentView precedes every findViewById, headerView is inflated before
     * initHeader and initContent use it, the header is added before setAdapter, and the adapter
     * exists before updateTexts reads its items.
     */
    public ChapterBatchDialog(Context context, long bookId, long chapterId) {
        super(context, R.style.WordFadeDialog);
        setContentView(R.layout.chapter_batch_dialog);
        this.context = context;
        this.bookId = bookId;
        this.chapterId = chapterId;
        selectionModel = new SelectionState();

        container = (ViewGroup) findViewById(R.id.container);
        closeButton = (ImageView) findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        LayoutInflater inflater = LayoutInflater.from(context);

        contentView = inflater.inflate(R.layout.chapter_box, null);
        container.addView(contentView);
        headerView = inflater.inflate(R.layout.popup_chapters_list_option, null);

        // initiate the internal views
        initHeader();
        initContent();

        // assign the adapter
        adapter = new CheckableItemAdapter(context, chapterList);
        // The header was added in initContent first, which older ListView versions require before
        // an adapter is set.
        chapterList.setAdapter(adapter);
        chapterList.setOnItemClickListener(new ChapterCheckListener(this));

        updateTexts();

        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        float density = getDensity(context);
        attrs.width = LayoutParams.FILL_PARENT;
        // Example: 440 at density 3.0 gives a 1320 px tall window.
        attrs.height = (int) (density * DIALOG_HEIGHT_RATIO);
        attrs.gravity = Gravity.BOTTOM;
        window.setAttributes(attrs);

        // Started last because the load task writes into the adapter, list and texts built above.
        loadChapters();
    }

    private float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    private void initHeader() {
        selectAllCheckBox = (CheckBox) headerView.findViewById(R.id.select_all);
        selectAllCheckBox.setOnClickListener(this);
        headerCountText = (TextView) headerView.findViewById(R.id.sum);
        selectAllButton = (Button) headerView.findViewById(R.id.select_all_button);
        selectAllButton.setOnClickListener(this);

        updateHeaderCount(0);
    }

    private void initContent() {
        chapterList = (ListView) contentView.findViewById(R.id.chapters_list);
        chapterList.addHeaderView(headerView);
        selectedCountText = (TextView) contentView.findViewById(R.id.chapter_count);
        priceText = (TextView) contentView.findViewById(R.id.total_price);
        loadingBar = (ProgressBar) contentView.findViewById(R.id.popup_loading);
        buyButton = (Button) contentView.findViewById(R.id.buy);
        buyButton.setOnClickListener(this);
        emptyText = (TextView) contentView.findViewById(R.id.popup_loading_failed);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.close: {
            this.dismiss();
            break;
        }
        case R.id.select_all:
            // The checkbox has already flipped when the click arrives, so its new state decides
            // whether all rows are checked or cleared.
            onSelectAllToggled();
            updateTexts();
            break;
        case R.id.select_all_button:
            listener.onRecharge();
            break;
        case R.id.buy:
            onBuyClick();
            break;
        case R.id.to_login:
            // Retries the purchase directly, without the balance check in onBuyClick.
            startBuyTask();
            break;
        case R.id.balance_enough_close:
            // Dismiss comes first, so onConfirm runs with the dialog already closed.
            this.dismiss();
            this.listener.onConfirm();
            break;
        default:
            break;
        }
    }

    /**
     * Copies the items and checked positions into selectionModel first, so the balance view later
     * shows what was bought even after the list is swapped out.
     */
    private void onBuyClick() {
        if (this.adapter != null && this.chapterList != null) {
            this.selectionModel.setItems(this.adapter.getItems());
            this.selectionModel.setCheckedPositions(this.chapterList.getCheckedItemPositions());
            // the balance has to exceed the total price of the checked chapters
            if (userAccount != null && userAccount.getBalance() > this.sumCheckedPrice(this.selectionModel.getItems(),
                    this.selectionModel.getCheckedPositions())) {
                // Reached only when the balance is strictly above the total, e.g. 101 against 100;
                // 100 against 100, or no loaded account, shows the toast instead.
                TaskExecutor.execute(new ChapterBuyTask(this), new Void[0]);
            } else {
                Toast.makeText(context, context.getString(R.string.toast_chapter_batch_unenough),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startBuyTask() {
        TaskExecutor.execute(new ChapterBuyTask(this), new Void[0]);
    }

    public void setCallback(ChapterBatchCallback listener) {
        this.listener = listener;
    }

    /**
     * Refreshes both footer texts from the live list, then the Buy button; the number pairs are
     * how many leading and trailing characters stay uncolored.
     */
    final void updateTexts() {
        if (this.priceText != null) {
            this.priceText.setText(this.buildPriceSpan(this.context
                    .getString(R.string.template_chapter_batch_total_price), 2, 4));
        }
        if (this.selectedCountText != null) {
            this.selectedCountText.setText(this.buildSelectionSpan(this.context
                    .getString(R.string.template_chapter_batch_selected_count), 3, 1));
        }
        updateBuyButton();
    }

    private void updateBuyButton() {
        if (this.chapterList != null) {
            if (this.countCheckedItems(this.chapterList.getCheckedItemPositions()) > 0) {
                this.buyButton.setEnabled(true);
            } else {
                this.buyButton.setEnabled(false);
            }
        }
    }

    /**
     * Formats the template with the checked prices' sum and colors everything between the first
     * prefixLength and the last suffixLength characters; a 12-character result with 2 and 4 colors
     * characters 2 to 7. Shorter text than prefixLength + suffixLength makes setSpan throw.
     */
    private SpannableString buildPriceSpan(String template, int prefixLength, int suffixLength) {
        String text = String.format(template, this.sumCheckedPrice(this.adapter.getItems(),
                this.chapterList.getCheckedItemPositions()));
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(this.context.getResources()
                .getColor(R.color.chapter_dialog_highlight_color)), prefixLength, span.length()
                - suffixLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Fixed offsets 6 and 3 frame the number; initHeader passes 0 and ChapterListLoadTask later
     * passes the user's balance.
     */
    void updateHeaderCount(int count) {
        String text = String.format(context.getString(R.string.template_chapter_batch_header_count),
                count);
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(this.context.getResources()
                .getColor(R.color.chapter_dialog_highlight_color)), 6, text.length() - 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (this.headerCountText != null) {
            this.headerCountText.setText(span);
        }
    }

    private SpannableString buildSelectionSpan(String template, int prefixLength, int suffixLength) {
        String text = String.format(template,
                this.countCheckedItems(this.chapterList.getCheckedItemPositions()));
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(this.context.getResources()
                .getColor(R.color.chapter_dialog_highlight_color)), prefixLength, span.length()
                - suffixLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Positions are shifted by the header count so the header row is never checked; with one
     * header, data item 0 is list position 1.
     */
    private void selectAll(boolean select) {
        int count = this.adapter.getItemCount();
        if ((this.chapterList != null) && (this.chapterList.getAdapter() != null)) {
            for (int index = 0; index < count; index++) {
                this.chapterList.setItemChecked(this.chapterList.getHeaderViewsCount() + index,
                        select);
            }
        }
    }

    /**
     * Checks the box only when every data row is checked; an empty list counts as fully checked,
     * since 0 equals 0.
     */
    final void syncSelectAllCheckBox() {
        int checkedItemCount = this.countCheckedItems(this.chapterList.getCheckedItemPositions());
        if (checkedItemCount == this.adapter.getItemCount()) {
            this.selectAllCheckBox.setChecked(true);
        } else {
            this.selectAllCheckBox.setChecked(false);
        }
    }

    /**
     * Counts true entries only, because the array keeps false entries for rows that were
     * unchecked; returns 0 while chapterList is null.
     */
    private int countCheckedItems(SparseBooleanArray array) {
        int count = 0;
        if (this.chapterList != null) {
            for (int index = 0; index < array.size(); index++) {
                if (array.valueAt(index)) {
                    count++;
                }
            }
        }
        return count;
    }

    private void onSelectAllToggled() {
        this.selectAll(this.selectAllCheckBox.isChecked());
    }

    public void loadChapters() {
        TaskExecutor.execute(new ChapterListLoadTask(this), new Void[0]);
    }

    /**
     * Keys are list positions including the header, so the header count is subtracted to index
     * dataItems; with one header, position 3 maps to item 2. Every item must be a Category.
     */
    private int sumCheckedPrice(List dataItems, SparseBooleanArray checkedPositions) {
        int sum = 0;
        if (this.chapterList != null) {
            int headerCount = this.chapterList.getHeaderViewsCount();
            for (int index = 0; index < checkedPositions.size(); index++) {
                if (checkedPositions.valueAt(index)) {
                    Category item = (Category) dataItems.get(checkedPositions.keyAt(index)
                            - headerCount);
                    sum = sum + item.getPrice();
                }
            }
        }
        return sum;
    }

    /**
     * Replaces the chapter box in container with the balance layout; the list views are detached
     * but their fields stay set.
     */
    final void showBalanceView() {
        this.container.removeAllViews();
        this.balanceView = LayoutInflater.from(this.context).inflate(R.layout.balance_box, null);
        this.bindBalanceView();
        this.container.addView(this.balanceView);
    }

    final void showLoginView() {
        this.container.removeAllViews();
        this.loginPromptView = LayoutInflater.from(this.context).inflate(R.layout.to_login_box,
                null);
        this.bindLoginButton();
        this.container.addView(this.loginPromptView);
    }

    private void bindLoginButton() {
        if (this.loginPromptView != null) {
            Button loginButton = (Button) this.loginPromptView.findViewById(R.id.to_login);
            loginButton.setOnClickListener(this);
        }
    }

    /**
     * Count and price come from the selectionModel snapshot; each text is formatted first, then
     * passed as the template to a span builder, which formats it again with the live count or sum
     * before coloring.
     */
    private void bindBalanceView() {
        if (this.balanceView != null) {
            TextView countView = (TextView) this.balanceView.findViewById(R.id.batch_chapter_count);
            countView.setText(buildSelectionSpan(
                    String.format(this.context.getString(R.string.template_chapter_batch_count),
                            countCheckedItems(selectionModel.getCheckedPositions())), 6, 1));
            TextView priceView = (TextView) this.balanceView.findViewById(R.id.total_price);
            priceView.setText(buildPriceSpan(String.format(
                    this.context.getString(R.string.template_chapter_batch_price),
                    sumCheckedPrice(selectionModel.getItems(), selectionModel.getCheckedPositions())),
                    1, 3));
            Button closeButton = (Button) this.balanceView.findViewById(R.id.balance_enough_close);
            closeButton.setOnClickListener(this);
        }
    }

}
