/*
 * A dialog for typing text, styling it and turning it into a bitmap. Style buttons change the
 * typeface style and alignment, a grid offers fonts, an expandable list offers sizes 40 to 72,
 * down and up buttons step a separate size counter, and a lazily built color picker sets the text
 * color. Layout sizes come from ScreenInfo when the dialog is constructed. On Apply,
 * exportTextBitmap draws the EditText into an ARGB bitmap and passes it to the TextResultListener,
 * then the dialog closes; cancel closes it without output.
 */
package app.dialog3;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.AnimationIds;
import app.core.LayoutIds;
import app.core.ViewIds;

import app.ui.CommonUtils;
import app.ui.adapter.FontListAdapter;
import app.ui.adapter.GroupedListAdapter;
import app.util.ScreenInfo;

import app.core.ui.listener.TextResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.color.picker.dialog.ColorPickerDialog;

import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class TextInputDialog extends Dialog implements View.OnClickListener {

    public TextResultListener resultListener;

    public ColorPickerDialog colorPicker;

    public PhotoEditorActivity activity;

    public ScrollView scrollView;

    public View colorView;

    public EditText inputEdit;

    public TextView sizeText;

    public ExpandableListView sizeList;

    public GroupedListAdapter sizeAdapter;

    public HashMap<String, ArrayList<Integer>> sizesByGroup;

    public List<String> groupTitles;

    public ImageView arrowImage;

    public int fontSize;

    public int scrollHeight;

    public int gridHeight;

    public GridView gridView;

    /**
     * The default matches the blue set on the swatch in the constructor, and it is the picker's
     * starting color when the picker is first built.
     */
    public int textColor = Color.BLUE;

    /**
     * Computed while the field initializers run, right after the superclass constructor, so
     * ScreenInfo has to hold the screen size by then; a 1080 px wide screen gives 135 px per style
     * button.
     */
    public int buttonSize = ScreenInfo.screenWidth / 8;

    /**
     * Font count taken once, when the grid adapter is set; the scroll listener compares against
     * it.
     */
    public int gridCount;

    public Animation arrowAnimation;
    public TextView textLabel;

    public TextInputDialog(PhotoEditorActivity activity, boolean isEdited, TextResultListener resultListener) {
        super(activity);

        // On a 1920 px tall screen the text scroll area gets 384 px and the font grid 960 px.
        scrollHeight = ScreenInfo.screenHeight / 5;
        gridHeight = ScreenInfo.screenHeight / 2;
        // Starting point for the down and up buttons. Picking a size from the list does not change
        // it, so after choosing 60 there, one press of up sets the size to 25.
        fontSize = 24;
        this.resultListener = resultListener;
        this.activity = activity;
        // requestFeature has to run before setContentView, and Android throws if the order is
        // reversed.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(LayoutIds.libphotoeditor_dialog_input_text_new);

        scrollView = findViewById(ViewIds.scrollView);
        scrollView.getLayoutParams().height = scrollHeight;

        colorView = findViewById(ViewIds.viewColor);
        colorView.setBackgroundColor(Color.BLUE);

        sizeText = findViewById(ViewIds.txtSize);
        sizeList = findViewById(ViewIds.expandableListView);
        arrowImage = findViewById(ViewIds.img_animupdown);
        textLabel = findViewById(ViewIds.text);

        ((Button)findViewById(ViewIds.btnApply)).setOnClickListener(this);
        ((Button)findViewById(ViewIds.btnNo)).setOnClickListener(this);
        ((Button)findViewById(ViewIds.btnDown)).setOnClickListener(this);
        ((Button)findViewById(ViewIds.btnUp)).setOnClickListener(this);
        ((LinearLayout)findViewById(ViewIds.btnColor)).setOnClickListener(this);

        RelativeLayout rllbtb = findViewById(ViewIds.btnB);
        rllbtb.setOnClickListener(this);
        // Each of the seven style and alignment buttons is forced to a buttonSize square.
        rllbtb.getLayoutParams().width = buttonSize;
        rllbtb.getLayoutParams().height = buttonSize;

        RelativeLayout rllbti = findViewById(ViewIds.btnI);
        rllbti.setOnClickListener(this);
        rllbti.getLayoutParams().width = buttonSize;
        rllbti.getLayoutParams().height = buttonSize;

        RelativeLayout rllbtbi = findViewById(ViewIds.btnBI);
        rllbtbi.setOnClickListener(this);
        rllbtbi.getLayoutParams().width = buttonSize;
        rllbtbi.getLayoutParams().height = buttonSize;

        RelativeLayout rllbtn = findViewById(ViewIds.btnN);
        rllbtn.setOnClickListener(this);
        rllbtn.getLayoutParams().width = buttonSize;
        rllbtn.getLayoutParams().height = buttonSize;

        RelativeLayout rllbtle = findViewById(ViewIds.btnLe);
        rllbtle.setOnClickListener(this);
        rllbtle.getLayoutParams().width = buttonSize;
        rllbtle.getLayoutParams().height = buttonSize;

        RelativeLayout rllbtce = findViewById(ViewIds.btnCe);
        rllbtce.setOnClickListener(this);
        rllbtce.getLayoutParams().width = buttonSize;
        rllbtce.getLayoutParams().height = buttonSize;

        RelativeLayout rllbtri = findViewById(ViewIds.btnRi);
        rllbtri.setOnClickListener(this);
        rllbtri.getLayoutParams().width = buttonSize;
        rllbtri.getLayoutParams().height = buttonSize;



        inputEdit = findViewById(ViewIds.edtInput);

        // Order matters: initSizeAdapter creates groupTitles and sizesByGroup, which
        // populateFontSizes then fills. The listeners set first read those collections only when
        // clicked.
        setupSizeListListeners();
        initSizeAdapter();
        populateFontSizes();

        gridView = findViewById(ViewIds.gridView);
        gridView.getLayoutParams().height = gridHeight;
        FontListAdapter adapter = new FontListAdapter(activity, inputEdit);

        gridView.setAdapter(adapter);
        gridCount = adapter.getCount();

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True once the last font is on screen. With 20 fonts, a first visible item of 12
                // and 8 visible items give 20, so the hint arrow is hidden and its animation
                // stopped; nothing here shows it again.
                if (gridCount == firstVisibleItem + visibleItemCount) {
                    arrowImage.setVisibility(View.GONE);
                    arrowImage.clearAnimation();
                }
            }
        });

        // Keeps the soft keyboard shown whenever the dialog window receives input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        startArrowAnimation();
    }

    /**
     * Builds one group with an empty title whose children are the sizes 40 through 72, 33 values
     * in all.
     */
    public final void populateFontSizes() {
        groupTitles.add("");//size
        ArrayList<Integer> list = new ArrayList<>();

        for (int i = 40; i <= 72; i++) {
            list.add(Integer.valueOf(i));
        }

        // The empty title is the map key, so group 0 and the child click listener find the list
        // through it.
        sizesByGroup.put(groupTitles.get(0), list);

        // initSizeAdapter handed these same list and map objects to the adapter while they were
        // still empty.
        sizeAdapter.notifyDataSetChanged();
    }

    public final void setupSizeListListeners() {
        //Listview Group click listener
        sizeList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // The keyboard is hidden on every header tap, whether the group opens or closes.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                    // Heights are layout pixels: 55 for the collapsed header, 400 while expanded.
                    adjustListHeight(parent, 55);
                    textLabel.setVisibility(View.VISIBLE);
                } else {
                    // adjustListHeight always collapses group 0, so it has to run before
                    // expandGroup; in the reverse order the group would close straight away.
                    adjustListHeight(parent, 400);
                    textLabel.setVisibility(View.GONE);
                    parent.expandGroup(groupPosition);
                }

                // Returning true consumes the click, so the list's own expand and collapse
                // handling does not run on top of this toggle.
                return true;
            }
        });

        // Listview on child click listener
        sizeList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Looks up the chosen size through the group's title: child 0 of the only group is
                // 40, and child 32 is 72.
                textLabel.setText("" + sizesByGroup.get(groupTitles.get(groupPosition)).get(childPosition));
                // setTextSize with a bare float uses scaled pixels.
                inputEdit.setTextSize(Float.parseFloat("" + sizesByGroup.get(groupTitles.get(groupPosition)).get(childPosition)));
                sizeList.collapseGroup(0);
                adjustListHeight(parent, 55);
                textLabel.setVisibility(View.VISIBLE);

                return false;
            }
        });
    }

    public final void initSizeAdapter() {
        groupTitles = new ArrayList<>();
        sizesByGroup = new HashMap<>();

        sizeAdapter = new GroupedListAdapter(activity, groupTitles, sizesByGroup);
        sizeList.setAdapter(sizeAdapter);
    }


    /**
     * Does nothing for empty text. Otherwise it removes the background, hides the cursor and
     * selection, and drops composing text so that only the styled text is drawn, then renders the
     * field into a bitmap of its current size.
     */
    public void exportTextBitmap() {
        if (inputEdit.getText().toString().length() != 0) {

            CommonUtils.setBackgroundCompat(inputEdit, null);
            inputEdit.setCursorVisible(false);
            inputEdit.setSelectAllOnFocus(false);
            inputEdit.setSelected(false);
            inputEdit.setSelection(inputEdit.getText().length());
            inputEdit.clearComposingText();

            // A new ARGB_8888 bitmap starts fully transparent, so only what the field draws
            // appears in it. The field needs a nonzero width and height here, since createBitmap
            // rejects zero for either.
            Bitmap b = Bitmap.createBitmap(inputEdit.getWidth(),
                    inputEdit.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Lays the view out at the origin so it draws from the bitmap's top left corner.
            inputEdit.layout(0, 0, inputEdit.getWidth(), inputEdit.getHeight());
            inputEdit.draw(c);

            resultListener.onTextCreated(b);
        }


    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Apply and cancel both shrink the size list back to its header height before dismissing;
        // only Apply exports the text.
        if (id == ViewIds.btnApply) {
            adjustListHeight(sizeList, 55);
            textLabel.setVisibility(View.VISIBLE);
            exportTextBitmap();
            dismiss();
        } else if (id == ViewIds.btnNo) {
            adjustListHeight(sizeList, 55);
            textLabel.setVisibility(View.VISIBLE);
            dismiss();
        } else if (id == ViewIds.btnB) {

            // The style is applied on the current typeface, so its family is kept. btnN passes
            // null to return to the default typeface.
            inputEdit.setTypeface(inputEdit.getTypeface(), Typeface.BOLD);

        } else if (id == ViewIds.btnI) {

            inputEdit.setTypeface(inputEdit.getTypeface(), Typeface.ITALIC);

        } else if (id == ViewIds.btnBI) {

            inputEdit.setTypeface(inputEdit.getTypeface(), Typeface.BOLD_ITALIC);

        } else if (id == ViewIds.btnN) {

            inputEdit.setTypeface(null);

        } else if (id == ViewIds.btnLe) {

            inputEdit.setGravity(Gravity.LEFT);

        } else if (id == ViewIds.btnCe) {

            inputEdit.setGravity(Gravity.CENTER);

        } else if (id == ViewIds.btnRi) {

            inputEdit.setGravity(Gravity.RIGHT);

        } else if (id == ViewIds.btnColor) {

            showColorPicker(activity);

        } else if (id == ViewIds.btnDown) {

            // The size never drops below 1: at 1, the check 0 > 0 fails. The up button has no
            // upper limit.
            if((fontSize - 1) > 0) {
                fontSize = fontSize - 1;
                sizeText.setText("" + fontSize);
                inputEdit.setTextSize(fontSize);
            }

        } else if (id == ViewIds.btnUp) {

            fontSize = fontSize + 1;
            sizeText.setText("" + fontSize);
            inputEdit.setTextSize(fontSize);
        }
    }


    /**
     * Runs once, from the constructor; the grid's scroll listener clears it when the grid reaches
     * its end.
     */
    public final void startArrowAnimation() {
        arrowAnimation = AnimationUtils.loadAnimation(activity, AnimationIds.translate_arrow_premium);
        arrowImage.startAnimation(arrowAnimation);
    }

    /**
     * The height is set on sizeList whatever listView is, and listView is used only for the
     * collapse. Every caller passes sizeList or the listener's parent, which is sizeList.
     */
    public final void adjustListHeight(ExpandableListView listView, int height) {
        ViewGroup.LayoutParams param = sizeList.getLayoutParams();
        param.height = height;
        sizeList.setLayoutParams(param);
        listView.collapseGroup(0);
    }

    public void showColorPicker(Context context) {
        // The picker is built once and reused, so textColor seeds it only when it is first
        // created; later changes come back through the listener.
        if (colorPicker == null) {

            colorPicker = new ColorPickerDialog(context, textColor);
            colorPicker.setOptionEnabled(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {

                @Override
                public void onColorChanged(int color) {
                    // Keeps textColor, the text and the swatch in step.
                    textColor = color;
                    inputEdit.setTextColor(color);
                    colorView.setBackgroundColor(color);
                }
            });
        }

        colorPicker.show();
    }
}
