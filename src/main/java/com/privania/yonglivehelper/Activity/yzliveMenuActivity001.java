/*
 * Shows a grid of 233 bundled drawable images, each cell labelled with its 1-based position. On
 * every resume, showListView rebuilds mImgList and attaches a new adapter, whose getView inflates
 * a cell per position and reads the image id straight from mImgList. Tapping a cell rewrites only
 * that cell's label. The back icon finishes the screen immediately, while the menu icon finishes
 * it after a 200 ms delay. Long presses on the title and on cells are consumed and do nothing
 * else.
 */
package com.privania.yonglivehelper.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.yonglivehelper.R;

import java.util.ArrayList;
import java.util.List;

public class yzliveMenuActivity001 extends BaseActivity implements View.OnClickListener {

    private ImageView mIdBack;
    private TextView mTvTitle;
    private ImageView mIdMenu;
    private GridView mIdGridview;
    /**
     * Drawable resource ids in grid order: the list index is the grid position. The adapter reads
     * this field live, so it must be filled before the adapter is attached.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzlive_menu_001);
        initView();
        // Returning true marks the long press as handled, so no further long-click behaviour runs
        // for the title.
        mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
               return true;
            }
        });
        // An empty click listener still makes the title clickable, so taps on it are absorbed
        // without any action.
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Returning false leaves the touch unconsumed, so the GridView's own scrolling and cell
        // click handling carry on as normal.
        mIdGridview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * The list and adapter are built in onResume, not onCreate, so they are recreated every time
     * the screen comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Any cell labels changed by taps are lost here, because a fresh adapter rebuilds every
        // cell with its default text.
        showListView();
    }

    /**
     * Replaces mImgList with a new list of ids, then attaches a new adapter. Ids 1 to 32 come
     * first, then 50 to 250, for 32 + 201 = 233 entries, which is what getCount returns.
     */
    private void showListView() {
        // A new list is created instead of clearing the old one, so the old adapter is simply
        // dropped along with the old list.
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.yzlive1);
        mImgList.add(R.drawable.yzlive2);
        mImgList.add(R.drawable.yzlive3);
        mImgList.add(R.drawable.yzlive4);
        mImgList.add(R.drawable.yzlive5);
        mImgList.add(R.drawable.yzlive6);
        mImgList.add(R.drawable.yzlive7);
        mImgList.add(R.drawable.yzlive8);
        mImgList.add(R.drawable.yzlive9);
        mImgList.add(R.drawable.yzlive10);
        mImgList.add(R.drawable.yzlive11);
        mImgList.add(R.drawable.yzlive12);
        mImgList.add(R.drawable.yzlive13);
        mImgList.add(R.drawable.yzlive14);
        mImgList.add(R.drawable.yzlive15);
        mImgList.add(R.drawable.yzlive16);
        mImgList.add(R.drawable.yzlive17);
        mImgList.add(R.drawable.yzlive18);
        mImgList.add(R.drawable.yzlive19);
        mImgList.add(R.drawable.yzlive20);
        mImgList.add(R.drawable.yzlive21);
        mImgList.add(R.drawable.yzlive22);
        mImgList.add(R.drawable.yzlive23);
        mImgList.add(R.drawable.yzlive24);
        mImgList.add(R.drawable.yzlive25);
        mImgList.add(R.drawable.yzlive26);
        mImgList.add(R.drawable.yzlive27);
        mImgList.add(R.drawable.yzlive28);
        mImgList.add(R.drawable.yzlive29);
        mImgList.add(R.drawable.yzlive30);
        mImgList.add(R.drawable.yzlive31);
        mImgList.add(R.drawable.yzlive32);
        // After yzlive32 the ids jump to yzlive50, so labels follow list position, not the number
        // in the drawable name. For example, index 32 holds yzlive50 and its cell reads item 33.
        mImgList.add(R.drawable.yzlive50);
        mImgList.add(R.drawable.yzlive51);
        mImgList.add(R.drawable.yzlive52);
        mImgList.add(R.drawable.yzlive53);
        mImgList.add(R.drawable.yzlive54);
        mImgList.add(R.drawable.yzlive55);
        mImgList.add(R.drawable.yzlive56);
        mImgList.add(R.drawable.yzlive57);
        mImgList.add(R.drawable.yzlive58);
        mImgList.add(R.drawable.yzlive59);
        mImgList.add(R.drawable.yzlive60);
        mImgList.add(R.drawable.yzlive61);
        mImgList.add(R.drawable.yzlive62);
        mImgList.add(R.drawable.yzlive63);
        mImgList.add(R.drawable.yzlive64);
        mImgList.add(R.drawable.yzlive65);
        mImgList.add(R.drawable.yzlive66);
        mImgList.add(R.drawable.yzlive67);
        mImgList.add(R.drawable.yzlive68);
        mImgList.add(R.drawable.yzlive69);
        mImgList.add(R.drawable.yzlive70);
        mImgList.add(R.drawable.yzlive71);
        mImgList.add(R.drawable.yzlive72);
        mImgList.add(R.drawable.yzlive73);
        mImgList.add(R.drawable.yzlive74);
        mImgList.add(R.drawable.yzlive75);
        mImgList.add(R.drawable.yzlive76);
        mImgList.add(R.drawable.yzlive77);
        mImgList.add(R.drawable.yzlive78);
        mImgList.add(R.drawable.yzlive79);
        mImgList.add(R.drawable.yzlive80);
        mImgList.add(R.drawable.yzlive81);
        mImgList.add(R.drawable.yzlive82);
        mImgList.add(R.drawable.yzlive83);
        mImgList.add(R.drawable.yzlive84);
        mImgList.add(R.drawable.yzlive85);
        mImgList.add(R.drawable.yzlive86);
        mImgList.add(R.drawable.yzlive87);
        mImgList.add(R.drawable.yzlive88);
        mImgList.add(R.drawable.yzlive89);
        mImgList.add(R.drawable.yzlive90);
        mImgList.add(R.drawable.yzlive91);
        mImgList.add(R.drawable.yzlive92);
        mImgList.add(R.drawable.yzlive93);
        mImgList.add(R.drawable.yzlive94);
        mImgList.add(R.drawable.yzlive95);
        mImgList.add(R.drawable.yzlive96);
        mImgList.add(R.drawable.yzlive97);
        mImgList.add(R.drawable.yzlive98);
        mImgList.add(R.drawable.yzlive99);
        mImgList.add(R.drawable.yzlive100);
        mImgList.add(R.drawable.yzlive101);
        mImgList.add(R.drawable.yzlive102);
        mImgList.add(R.drawable.yzlive103);
        mImgList.add(R.drawable.yzlive104);
        mImgList.add(R.drawable.yzlive105);
        mImgList.add(R.drawable.yzlive106);
        mImgList.add(R.drawable.yzlive107);
        mImgList.add(R.drawable.yzlive108);
        mImgList.add(R.drawable.yzlive109);
        mImgList.add(R.drawable.yzlive110);
        mImgList.add(R.drawable.yzlive111);
        mImgList.add(R.drawable.yzlive112);
        mImgList.add(R.drawable.yzlive113);
        mImgList.add(R.drawable.yzlive114);
        mImgList.add(R.drawable.yzlive115);
        mImgList.add(R.drawable.yzlive116);
        mImgList.add(R.drawable.yzlive117);
        mImgList.add(R.drawable.yzlive118);
        mImgList.add(R.drawable.yzlive119);
        mImgList.add(R.drawable.yzlive120);
        mImgList.add(R.drawable.yzlive121);
        mImgList.add(R.drawable.yzlive122);
        mImgList.add(R.drawable.yzlive123);
        mImgList.add(R.drawable.yzlive124);
        mImgList.add(R.drawable.yzlive125);
        mImgList.add(R.drawable.yzlive126);
        mImgList.add(R.drawable.yzlive127);
        mImgList.add(R.drawable.yzlive128);
        mImgList.add(R.drawable.yzlive129);
        mImgList.add(R.drawable.yzlive130);
        mImgList.add(R.drawable.yzlive131);
        mImgList.add(R.drawable.yzlive132);
        mImgList.add(R.drawable.yzlive133);
        mImgList.add(R.drawable.yzlive134);
        mImgList.add(R.drawable.yzlive135);
        mImgList.add(R.drawable.yzlive136);
        mImgList.add(R.drawable.yzlive137);
        mImgList.add(R.drawable.yzlive138);
        mImgList.add(R.drawable.yzlive139);
        mImgList.add(R.drawable.yzlive140);
        mImgList.add(R.drawable.yzlive141);
        mImgList.add(R.drawable.yzlive142);
        mImgList.add(R.drawable.yzlive143);
        mImgList.add(R.drawable.yzlive144);
        mImgList.add(R.drawable.yzlive145);
        mImgList.add(R.drawable.yzlive146);
        mImgList.add(R.drawable.yzlive147);
        mImgList.add(R.drawable.yzlive148);
        mImgList.add(R.drawable.yzlive149);
        mImgList.add(R.drawable.yzlive150);
        mImgList.add(R.drawable.yzlive151);
        mImgList.add(R.drawable.yzlive152);
        mImgList.add(R.drawable.yzlive153);
        mImgList.add(R.drawable.yzlive154);
        mImgList.add(R.drawable.yzlive155);
        mImgList.add(R.drawable.yzlive156);
        mImgList.add(R.drawable.yzlive157);
        mImgList.add(R.drawable.yzlive158);
        mImgList.add(R.drawable.yzlive159);
        mImgList.add(R.drawable.yzlive160);
        mImgList.add(R.drawable.yzlive161);
        mImgList.add(R.drawable.yzlive162);
        mImgList.add(R.drawable.yzlive163);
        mImgList.add(R.drawable.yzlive164);
        mImgList.add(R.drawable.yzlive165);
        mImgList.add(R.drawable.yzlive166);
        mImgList.add(R.drawable.yzlive167);
        mImgList.add(R.drawable.yzlive168);
        mImgList.add(R.drawable.yzlive169);
        mImgList.add(R.drawable.yzlive170);
        mImgList.add(R.drawable.yzlive171);
        mImgList.add(R.drawable.yzlive172);
        mImgList.add(R.drawable.yzlive173);
        mImgList.add(R.drawable.yzlive174);
        mImgList.add(R.drawable.yzlive175);
        mImgList.add(R.drawable.yzlive176);
        mImgList.add(R.drawable.yzlive177);
        mImgList.add(R.drawable.yzlive178);
        mImgList.add(R.drawable.yzlive179);
        mImgList.add(R.drawable.yzlive180);
        mImgList.add(R.drawable.yzlive181);
        mImgList.add(R.drawable.yzlive182);
        mImgList.add(R.drawable.yzlive183);
        mImgList.add(R.drawable.yzlive184);
        mImgList.add(R.drawable.yzlive185);
        mImgList.add(R.drawable.yzlive186);
        mImgList.add(R.drawable.yzlive187);
        mImgList.add(R.drawable.yzlive188);
        mImgList.add(R.drawable.yzlive189);
        mImgList.add(R.drawable.yzlive190);
        mImgList.add(R.drawable.yzlive191);
        mImgList.add(R.drawable.yzlive192);
        mImgList.add(R.drawable.yzlive193);
        mImgList.add(R.drawable.yzlive194);
        mImgList.add(R.drawable.yzlive195);
        mImgList.add(R.drawable.yzlive196);
        mImgList.add(R.drawable.yzlive197);
        mImgList.add(R.drawable.yzlive198);
        mImgList.add(R.drawable.yzlive199);
        mImgList.add(R.drawable.yzlive200);
        mImgList.add(R.drawable.yzlive201);
        mImgList.add(R.drawable.yzlive202);
        mImgList.add(R.drawable.yzlive203);
        mImgList.add(R.drawable.yzlive204);
        mImgList.add(R.drawable.yzlive205);
        mImgList.add(R.drawable.yzlive206);
        mImgList.add(R.drawable.yzlive207);
        mImgList.add(R.drawable.yzlive208);
        mImgList.add(R.drawable.yzlive209);
        mImgList.add(R.drawable.yzlive210);
        mImgList.add(R.drawable.yzlive211);
        mImgList.add(R.drawable.yzlive212);
        mImgList.add(R.drawable.yzlive213);
        mImgList.add(R.drawable.yzlive214);
        mImgList.add(R.drawable.yzlive215);
        mImgList.add(R.drawable.yzlive216);
        mImgList.add(R.drawable.yzlive217);
        mImgList.add(R.drawable.yzlive218);
        mImgList.add(R.drawable.yzlive219);
        mImgList.add(R.drawable.yzlive220);
        mImgList.add(R.drawable.yzlive221);
        mImgList.add(R.drawable.yzlive222);
        mImgList.add(R.drawable.yzlive223);
        mImgList.add(R.drawable.yzlive224);
        mImgList.add(R.drawable.yzlive225);
        mImgList.add(R.drawable.yzlive226);
        mImgList.add(R.drawable.yzlive227);
        mImgList.add(R.drawable.yzlive228);
        mImgList.add(R.drawable.yzlive229);
        mImgList.add(R.drawable.yzlive230);
        mImgList.add(R.drawable.yzlive231);
        mImgList.add(R.drawable.yzlive232);
        mImgList.add(R.drawable.yzlive233);
        mImgList.add(R.drawable.yzlive234);
        mImgList.add(R.drawable.yzlive235);
        mImgList.add(R.drawable.yzlive236);
        mImgList.add(R.drawable.yzlive237);
        mImgList.add(R.drawable.yzlive238);
        mImgList.add(R.drawable.yzlive239);
        mImgList.add(R.drawable.yzlive240);
        mImgList.add(R.drawable.yzlive241);
        mImgList.add(R.drawable.yzlive242);
        mImgList.add(R.drawable.yzlive243);
        mImgList.add(R.drawable.yzlive244);
        mImgList.add(R.drawable.yzlive245);
        mImgList.add(R.drawable.yzlive246);
        mImgList.add(R.drawable.yzlive247);
        mImgList.add(R.drawable.yzlive248);
        mImgList.add(R.drawable.yzlive249);
        mImgList.add(R.drawable.yzlive250);
        // Attached only after all ids are added, because getCount and getView read mImgList
        // directly and would otherwise see a partial list.
        mIdGridview.setAdapter(new yzliveToolAdater001());
    }

    /**
     * Only the back and menu icons are routed to this activity's onClick. The title and grid get
     * their own listeners in onCreate.
     */
    private void initView() {
        mIdBack = findViewById(R.id.id_back);
        mTvTitle = findViewById(R.id.tv_title);
        mIdMenu = findViewById(R.id.id_menu);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdBack.setOnClickListener(this);
        mIdMenu.setOnClickListener(this);
    }

    /**
     * Branches on the clicked view's id. Only the back and menu icons are registered with this
     * listener, so no other ids arrive here.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.id_back) {
            finish();
        } else if (i == R.id.id_menu) {
            // The Handler is created on the UI thread inside a click callback, so it posts to the
            // main looper. After 200 ms the activity finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A qualified this is needed because a bare this inside the Runnable refers to
                    // the Runnable, not the activity.
                    yzliveMenuActivity001.this.finish();
                }
            }, 200);
        }
    }

    /**
     * Inner class, so it reads the activity's mImgList at call time. Its count and contents are
     * whatever that field holds when the grid asks.
     */
    private class yzliveToolAdater001 extends BaseAdapter {
        @Override
        public int getCount() {
            return mImgList.size();
        }

        /**
         * No item object is exposed. getView takes the image id from mImgList by position instead
         * of going through getItem.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        /**
         * Every row reports id 0. The shown code never uses item ids, only positions.
         */
        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a new cell for each call and does not reuse the recycled view argument, so each
         * cell starts with its default label. The position i is final so the click listener below
         * can capture it.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A null parent is passed, so the layout's root parameters are not resolved against
            // the grid during inflation.
            View inflate = View.inflate(yzliveMenuActivity001.this, R.layout.item_yzlive_menu_001, null);
            final TextView textView = inflate.findViewById(R.id.id_title);
            ImageView mImageView = inflate.findViewById(R.id.id_img);
            // Position i is valid from 0 to getCount() - 1, which matches mImgList's indices
            // because getCount returns mImgList.size().
            mImageView.setImageResource(mImgList.get(i));
            // The label counts from 1. Position 0 reads "这是当前第1个" ("this is item 1"), and position
            // 232, the last, reads item 233.
            textView.setText("这是当前第" + (i + 1) + "个");
            // The listener captures this cell's own TextView, so a tap changes only that cell's
            // label, to "点击当前N个" ("clicked item N"). The change stays until the cell is inflated
            // again.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textView.setText("点击当前" + (i + 1) + "个");
                }
            });
            // Consuming the long press stops it from also firing as a normal click or triggering
            // other long-click handling for the cell.
            inflate.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
            return inflate;
        }
    }

}
