/*
 * Gives the user a text field to type and style (size, bold/italic, alignment, color), plus a grid
 * whose adapter receives that field, and on Done draws the field into a bitmap passed to a
 * BitmapCallback. The constructor finds and sizes the views from screen dimensions, then sets up
 * the size list: a single group with an empty name holding sizes 40 to 72. Picking a size from
 * that list or pressing +/- changes the shared textSize counter and the field's text size. An
 * animated arrow hint stays visible until the grid is scrolled to its last item.
 */
package dialog;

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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.adapter.GroupedListAdapter;
import app.ui.adapter.FontListAdapter;

import app.callback.BitmapCallback;

import app.res.AnimRes;
import app.res.LayoutIds;
import app.res.ViewIds;

import screen.ScreenInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import libs.photoeditor.ui.activity.PhotoEditorActivity;

import app.ui.CommonUtils;

public class TextStyleDialog extends Dialog implements View.OnClickListener {
    public EditText textInput;
    public TextView sizeLabel, fontLabel;
    public ImageView arrowImage;
    /**
     * One fifth of the screen height, applied to the scroll container; a 1920px-tall screen gives
     * 384px.
     */
    public int scrollHeight = ScreenInfo.heightPixels / 5;
    /**
     * Half the screen height, applied to the options grid; 1920px gives 960px.
     */
    public int gridHeight = ScreenInfo.heightPixels / 2;
    /**
     * Starting color of the indicator and of the color picker; each pick from the picker
     * overwrites it.
     */
    public int selectedColor = Color.BLUE;
    /**
     * Side length of the square style and alignment buttons, one eighth of the screen width;
     * 1080px gives 135px.
     */
    public int buttonSize = ScreenInfo.widthPixels / 8;
    public PhotoEditorActivity activity;
    public GroupedListAdapter adapter;
    public List<String> groupNames;
    /**
     * Maps each group name to the sizes listed under it; populateFontSizes fills it after
     * setupAdapters has passed it to the adapter.
     */
    public HashMap<String, ArrayList<Integer>> childrenByGroup;
    public Animation animation;
    /**
     * Counter behind the +/- buttons. Picking a size from the list also updates it, so after
     * choosing 50 a + press sets 51.
     */
    public int textSize = 24;
    public ScrollView scrollView;
    public View divider;
    public ExpandableListView groupList;
    public BitmapCallback saveCallback;
    /**
     * Created on the first color tap and reused for every later one.
     */
    public net.margaritov.preference.colorpicker.ColorPickerDialog colorPicker;
    public GridView gridView;
    /**
     * Grid item count, read once in the constructor, that the scroll listener compares against to
     * detect the grid's end.
     */
    public int itemCount;

    public TextStyleDialog(PhotoEditorActivity activity, boolean fullscreen, BitmapCallback callback) {
        super(activity);
        saveCallback = callback;
        this.activity = activity;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(LayoutIds.textStyleDialog);
        scrollView = findViewById(ViewIds.scrollContainer);
        scrollView.getLayoutParams().height = scrollHeight;

        // The view found by the color indicator ID; onColorChanged repaints it with each picked
        // color.
        divider = findViewById(ViewIds.colorIndicator);
        divider.setBackgroundColor(selectedColor);
        sizeLabel = findViewById(ViewIds.textSizeLabel);
        groupList = findViewById(ViewIds.fontSizeList);
        arrowImage = findViewById(ViewIds.scrollArrow);
        fontLabel = findViewById(ViewIds.fontSizeLabel);
        findViewById(ViewIds.doneButton).setOnClickListener(this);
        findViewById(ViewIds.cancelButton).setOnClickListener(this);
        findViewById(ViewIds.decreaseSizeButton).setOnClickListener(this);
        findViewById(ViewIds.increaseSizeButton).setOnClickListener(this);
        findViewById(ViewIds.colorButton).setOnClickListener(this);
        findViewById(ViewIds.boldButton).setOnClickListener(this);
        findViewById(ViewIds.boldButton).getLayoutParams().width = buttonSize;
        findViewById(ViewIds.boldButton).getLayoutParams().height = buttonSize;
        findViewById(ViewIds.italicButton).setOnClickListener(this);
        findViewById(ViewIds.italicButton).getLayoutParams().width = buttonSize;
        findViewById(ViewIds.italicButton).getLayoutParams().height = buttonSize;
        findViewById(ViewIds.boldItalicButton).setOnClickListener(this);
        findViewById(ViewIds.boldItalicButton).getLayoutParams().width = buttonSize;
        findViewById(ViewIds.boldItalicButton).getLayoutParams().height = buttonSize;
        findViewById(ViewIds.normalStyleButton).setOnClickListener(this);
        findViewById(ViewIds.normalStyleButton).getLayoutParams().width = buttonSize;
        findViewById(ViewIds.normalStyleButton).getLayoutParams().height = buttonSize;
        findViewById(ViewIds.alignLeftButton).setOnClickListener(this);
        findViewById(ViewIds.alignLeftButton).getLayoutParams().width = buttonSize;
        findViewById(ViewIds.alignLeftButton).getLayoutParams().height = buttonSize;
        findViewById(ViewIds.alignCenterButton).setOnClickListener(this);
        findViewById(ViewIds.alignCenterButton).getLayoutParams().width = buttonSize;
        findViewById(ViewIds.alignCenterButton).getLayoutParams().height = buttonSize;
        findViewById(ViewIds.alignRightButton).setOnClickListener(this);
        findViewById(ViewIds.alignRightButton).getLayoutParams().width = buttonSize;
        findViewById(ViewIds.alignRightButton).getLayoutParams().height = buttonSize;
        textInput = findViewById(ViewIds.textInput);
        // Order matters: setupListeners uses groupList, textInput and fontLabel found above;
        // setupAdapters creates groupNames, childrenByGroup and adapter; and populateFontSizes
        // fills those, so calling it earlier would hit null fields.
        setupListeners();
        setupAdapters();
        populateFontSizes();
        gridView = findViewById(ViewIds.optionsGrid);
        gridView.getLayoutParams().height = gridHeight;
        FontListAdapter gridAdapter = new FontListAdapter(activity, textInput);
        gridView.setAdapter(gridAdapter);
        itemCount= gridAdapter.getCount();
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The end is visible once first plus visible equals the count: 30 items with first
                // 24 and 6 visible hides the arrow. If every item fits on screen, first is 0 and
                // visible equals the count, so the arrow is hidden on the first scroll callback.
                // Nothing here makes it visible again.
                if (itemCount == (firstVisibleItem + visibleItemCount)) {
                    arrowImage.setVisibility(View.GONE);
                    arrowImage.clearAnimation();
                }
            }
        });
        // Requests the soft keyboard whenever the dialog window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        startArrowAnimation();
    }

    /**
     * Adds one group named "" whose children are the 33 sizes 40 through 72 inclusive; every
     * listener reads group 0 as this group.
     */
    public final void populateFontSizes() {
        groupNames.add("");
        ArrayList<Integer> outerBox = new ArrayList<>();
        for (int fontSize = 40; fontSize <= 72; fontSize++) {
            outerBox.add(fontSize);
        }
        childrenByGroup.put(groupNames.get(0), outerBox);
        // Lets the adapter pick up the group and sizes just added.
        adapter.notifyDataSetChanged();
    }

    /**
     * A group tap hides the keyboard and toggles the list between collapsed (55px tall, fontLabel
     * shown) and expanded (400px, fontLabel hidden); a child tap applies the chosen size.
     */
    public final void setupListeners() {
        groupList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                    applyListHeight(parent,55);
                    fontLabel.setVisibility(View.VISIBLE);

                } else {
                    // applyListHeight also collapses group 0, so it has to run before expandGroup,
                    // or the group would close again right after opening.
                    applyListHeight(parent,400);
                    fontLabel.setVisibility(View.GONE);
                    parent.expandGroup(groupPosition);
                }
                // Returning true marks the tap as handled, so the list's own expand/collapse
                // toggle does not run on top of this one.
                return true;
            }
        });

        groupList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Looks up the size by group name and child index: child 10 of group 0 is 50. The
                // size is shown in fontLabel, stored in textSize so later +/- presses step from
                // it, and set on the field in sp.
                fontLabel.setText(childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition) + "");
                textSize = childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition);
                textInput.setTextSize(Float.parseFloat(childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition) + ""));
                groupList.collapseGroup(0);
                applyListHeight(parent,55);
                fontLabel.setVisibility(View.VISIBLE);
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
    }

    /**
     * Creates the empty group list and size map and binds them to the expandable list through a
     * single adapter.
     */
    public final void setupAdapters() {
        groupNames = new ArrayList<>();
        childrenByGroup = new HashMap<>();
        adapter = new GroupedListAdapter(activity, groupNames, childrenByGroup);
        groupList.setAdapter(adapter);
    }
    /**
     * Does nothing for empty text. Otherwise it hides the cursor and clears selection and
     * composing text so they are not drawn, renders the field at its current width and height into
     * an ARGB_8888 bitmap, and passes that bitmap to saveCallback.
     */
    public void saveTextAsImage(){
        if(textInput.getText().toString().length()!=0) {
            CommonUtils.prepareForCapture(textInput, null);
            textInput.setCursorVisible(false);
            textInput.setSelectAllOnFocus(false);
            textInput.setSelected(false);
            textInput.clearComposingText();
            // Bitmap.createBitmap throws when width or height is 0, so the field must already be
            // laid out.
            Bitmap b = Bitmap.createBitmap( textInput.getWidth(), textInput.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            textInput.layout(0, 0,  textInput.getWidth(),  textInput.getHeight());
            textInput.draw(c);
            saveCallback.onBitmapLoaded(b);
        }
    }
    @Override
    public void onClick(View view) {
        // Done and Cancel both shrink the size list back to 55px and show fontLabel before
        // dismissing; only Done captures the text first.
        if (view.getId() == ViewIds.doneButton) {
            applyListHeight(groupList,55);
            fontLabel.setVisibility(View.VISIBLE);
            saveTextAsImage();
            dismiss();
        } else if (view.getId() == ViewIds.cancelButton) {
            applyListHeight(groupList,55);
            fontLabel.setVisibility(View.VISIBLE);
            dismiss();
        } else if (view.getId() == ViewIds.boldButton) {
            // Bold, italic and bold-italic pass the field's current typeface along with the style;
            // Normal passes null, which sets the default typeface.
            textInput.setTypeface(textInput.getTypeface(), Typeface.BOLD);

        } else if (view.getId() == ViewIds.italicButton) {
            textInput.setTypeface(textInput.getTypeface(), Typeface.ITALIC);
        } else if (view.getId() == ViewIds.boldItalicButton) {
            textInput.setTypeface(textInput.getTypeface(), Typeface.BOLD_ITALIC);
        } else if (view.getId() == ViewIds.normalStyleButton) {
            textInput.setTypeface(null);
        }
        else if (view.getId() == ViewIds.alignLeftButton) {
            textInput.setGravity(Gravity.LEFT);
        }  else if (view.getId() == ViewIds.alignCenterButton) {
            textInput.setGravity(Gravity.CENTER);
        }  else if (view.getId() == ViewIds.alignRightButton) {
            textInput.setGravity(Gravity.RIGHT);
        }else if (view.getId() == ViewIds.colorButton) {
            showColorPicker(activity);
        } else if (view.getId() == ViewIds.decreaseSizeButton) {
            // The size never drops below 1: at 1 the check 0 > 0 fails. Increase has no upper
            // bound. The +/- buttons update sizeLabel, while a list pick updates fontLabel.
            if (textSize - 1 > 0) {
                textSize = textSize - 1;
                sizeLabel.setText("" + textSize);
                textInput.setTextSize(textSize);
            }
        } else if (view.getId() == ViewIds.increaseSizeButton) {
            textSize = textSize + 1;
            sizeLabel.setText("" + textSize);
            textInput.setTextSize(textSize);
        }
    }
    /**
     * Starts the hint arrow's animation; the grid's scroll listener clears it once the last item
     * is visible.
     */
    public final void startArrowAnimation() {
        animation = AnimationUtils.loadAnimation(activity, AnimRes.arrowAnim);
        arrowImage.startAnimation(animation);
    }
    /**
     * The height always goes to groupList and only the collapse uses parent; every caller passes
     * groupList itself or the list its listener is attached to, which is groupList. Because this
     * collapses group 0, the expand path must call it before expanding.
     */
    public final void applyListHeight(ExpandableListView parent, int height){
        ViewGroup.LayoutParams params = groupList.getLayoutParams();
        params.height = height;
        groupList.setLayoutParams(params);
        parent.collapseGroup(0);
    }

    /**
     * Builds the picker on first use with selectedColor and an alpha slider, then only shows it.
     * Each color change updates selectedColor and recolors both the text and the indicator.
     */
    public void showColorPicker(Context con) {
        if (colorPicker == null) {
            colorPicker = new net.margaritov.preference.colorpicker.ColorPickerDialog(con, selectedColor);
            colorPicker.setAlphaSliderVisible(true);
            colorPicker.setOnColorChangedListener(new net.margaritov.preference.colorpicker.ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    selectedColor = color;
                    textInput.setTextColor(selectedColor);
                    divider.setBackgroundColor(selectedColor);
                }
            });
        }
        colorPicker.show();
    }
}
