/*
 * Static helpers shared across the app, several of which read one application Context that init
 * must store first. Search history is kept as a JSON array of strings under the key search_history
 * in the SPUtils store of the same name. historyInsert appends to it and caps it at six entries,
 * historyList reads it newest first, and cearnHisterty deletes one entry or clears the store. The
 * remaining methods stand alone: a signature-age check, phone and number formatting, stream
 * reading, JSON validation, HTML wrapping, and UI wiring for a share dialog, a scroll-driven title
 * bar and wheel pickers.
 */
package com.velnetia.yihao.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.mvp.model.testmodel.ShareBean;
import com.velnetia.yihao.widgit.fragmentDialog.ShareDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

public final class Utils {
    /**
     * Set only by init. isNetworkAvailable, changeTitleBgColor and setPickerGeneralAttr read it
     * directly rather than through getContext, so they throw NullPointerException if init has not
     * run.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * Throwing here means even a reflective constructor call cannot create an instance; every
     * member is static.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Init utils.
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        //全局Context，用于获取资源等（详见Context）
        Utils.context = context.getApplicationContext();
    }

    /**
     * Get the context of utils.
     * 获取工具类的的上下文
     *
     * @return the context of utils
     */
    public static Context getContext() {
        // Fails loudly instead of returning null, so a missing init call surfaces at the first
        // use.
        if (context != null) return context;
        throw new NullPointerException("should be initialized in application");
    }

    /**
     * 比较签名时间与当前时间的差值(单位秒)是否仍在有效期内
     * 差值小于有效期或时间无法解析时返回true, 否则返回false
     *
     * @param dateStr   签名时间
     * @param timeLimit 有效期
     */
    public static boolean isTokenValid(String dateStr, int timeLimit) {
        // The age is the current time minus the parsed signature time, in whole seconds, and only
        // an age at or above timeLimit returns false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // dateStr arrives as compact yyyyMMddhhmmss digits, and timeStrToDateStr reformats it
            // into the dashed pattern parsed here.
            date = simpleDateFormat.parse(Utils.timeStrToDateStr(dateStr));
            Long sigTime = date.getTime();

            int diff = (int) ((System.currentTimeMillis() - sigTime) / 1000);
            // For example, a time signed 100 seconds ago with timeLimit 60 gives diff 100 and
            // returns false, while a time in the future gives a negative diff and returns true.
            if (diff >= timeLimit) {
                return false;
            }

        } catch (ParseException e) {
            // An unparseable time is logged and treated as still valid by falling through to true.
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 日期转换为yyyy-MM-dd HH:mm:ss 格式字符串
     *
     * @param pDate 时间
     * @return 字符串
     */
    @SuppressLint("SimpleDateFormat")
    private static String timeStrToDateStr(String pDate) {

        if (null == pDate)
            return null;
        // Parses the compact digit form and re-emits it in the dashed pattern; any parse failure
        // is swallowed and yields null, the same result as a null input.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strTime = null;
        try {
            strTime = dfDate.format(df.parse(pDate));
        } catch (Exception ignored) {

        }
        return strTime;
    }


    public static boolean isNetworkAvailable() {
        // Returns true as soon as any network reported by the ConnectivityManager is in the
        // CONNECTED state; a missing manager, an empty list or no connected entry all give false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            @SuppressLint("MissingPermission") NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取格式化后的手机号
     *
     * @param phone 手机号
     */
    public static String getFormatPhone(String phone) {
        // Keeps the first three and the last three characters around four asterisks, so
        // 13812345678 becomes 138****678. Null or four characters or fewer show a toast and return
        // an empty string.
        if (phone != null && phone.length() > 4) {
            return phone.substring(0, 3) + "****"
                    + phone.substring(phone.length() - 3);
        } else {
            ToastUitl.showLong("手机号不正确");
        }
        return "";
    }

    /**
     * 存储搜索历史记录
     */
    public static void historyInsert(String string) {

        // History is a JSON-encoded LinkedHashSet in insertion order, oldest first, so duplicates
        // are dropped and a repeated search keeps its original position.
        SPUtils spUtils = SPUtils.getInstance("search_history");

        Gson gson = new Gson();
        LinkedHashSet<String> saveSet = new LinkedHashSet<>();

        if (spUtils != null) {
            String savedJson = spUtils.getString("search_history", "");

            LinkedHashSet<String> set = gson.fromJson(savedJson, new TypeToken<LinkedHashSet<String>>() {
            }.getType());
            // The null check covers the case where no set was parsed from the stored value, so the
            // set then starts empty.
            if (set != null) {
                saveSet.addAll(set);
            }
            // A new entry is only added while the set holds six or fewer; a duplicate leaves the
            // size unchanged.
            if (saveSet.size() <= 6) {
                saveSet.add(string);
            }
            // Reaching seven means the oldest entry must go, and after reversing, the last list
            // element is the first one inserted. With a to f stored, inserting g gives seven, the
            // reversed list ends in a, and a is removed, leaving b to g.
            if (saveSet.size() == 7) {
                List<String> list = new ArrayList<>(saveSet);

                Collections.reverse(list);

                saveSet.remove(list.get(list.size() - 1));
            }

        } else {
            saveSet.add(string);
        }

        if (spUtils != null) {
            spUtils.put("search_history", gson.toJson(saveSet));
        }
    }

    /**
     * 获取搜索历史记录
     */
    public static List<String> historyList() {
        SPUtils spUtils = SPUtils.getInstance("search_history");

        Gson gson = new Gson();

        if (spUtils != null) {
            String savedJson = spUtils.getString("search_history", "");
            LinkedHashSet<String> set = gson.fromJson(savedJson, new TypeToken<LinkedHashSet<String>>() {
            }.getType());


            LinkedHashSet<String> saveSet = new LinkedHashSet<>();

            if (set != null) {
                saveSet.addAll(set);
            }

            List<String> list = new ArrayList<>(saveSet);
            // Reads the same stored set as historyInsert and reverses it so the most recent search
            // comes first; null is returned only when SPUtils.getInstance gives null.
            Collections.reverse(list);

            return list;
        }
        return null;
    }

    /**
     * 删除搜索历史记录
     */
    public static void cearnHisterty(int index) {
        SPUtils spUtils = SPUtils.getInstance("search_history");

        LinkedHashSet<String> saveSet = new LinkedHashSet<>();
        //等于-1，删除所有
        if (index == -1) {
            if (spUtils != null) {
                spUtils.clear();
            }
        } else {
            Gson gson = new Gson();
            //删除指定item
            if (spUtils != null) {
                String savedJson = spUtils.getString("search_history", "");

                LinkedHashSet<String> set = gson.fromJson(savedJson, new TypeToken<LinkedHashSet<String>>() {
                }.getType());
                if (set != null) {
                    saveSet.addAll(set);
                    List<String> list = new ArrayList<>(saveSet);
                    // index counts in stored order, oldest first, which is the reverse of the
                    // historyList order. An index outside 0 to size minus 1 throws
                    // IndexOutOfBoundsException.
                    saveSet.remove(list.get(index));
                }
                // Runs even when no set was parsed, and then writes an empty JSON array.
                spUtils.put("search_history", gson.toJson(saveSet));
            }
        }
    }

    public static void showShareDialog(FragmentManager childFragmentManager, ShareBean bean, int type) {

        ShareDialog shareDialog = new ShareDialog();

        // type travels with the bean inside BaseDialogBean, for the dialog to read.
        BaseDialogBean<ShareBean> sharebean = new BaseDialogBean<>(type, bean);

        shareDialog.setDialogBean(sharebean);

        shareDialog.show(childFragmentManager, "shearDialog");


        // Forces the show transaction to commit now, so the dialog is attached before the listener
        // is installed.
        childFragmentManager.executePendingTransactions();

        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void shareEvent(int type) {
                // The type passed back is the share target the user picked, from 1 to 4; any other
                // value shows nothing.
                switch (type) {
                    case 1:
                        ToastUitl.showLong("朋友圈");
                        break;
                    case 2:
                        ToastUitl.showLong("微信");
                        break;
                    case 3:
                        ToastUitl.showLong("QQ");
                        break;
                    case 4:
                        ToastUitl.showLong("复制链接");
                        break;
                }
            }
        });
    }

    public static void changeTitleBgColor(NestedScrollView sv, final View orderTitleBg, final TextView titleName, final ImageView ivBack, final ImageView mIvBuycar) {
        sv.setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldcrollY) {
                        // cr is scrollY passed through ResourceUtils.dp2px and back through px2dp,
                        // using the static context.
                        int cr = ResourceUtils.px2dp(ResourceUtils.dp2px(context, scrollY));
                        // Any scroll past the top switches the bar to dark text and dark icons
                        // over a colored background; at the top it reverts to a transparent bar
                        // with white text and icons.
                        if (cr > 0) {
                            orderTitleBg.setBackgroundColor(context.getResources().getColor(R.color.white_a_0));
                            // Integer division happens first, so the alpha steps in tenths: cr 25
                            // gives 2 * 0.1 = 0.2, and cr 100 reaches 1.0.
                            orderTitleBg.setAlpha(cr / 10 * 0.1f);

                            titleName.setTextColor(context.getResources().getColor(R.color.black_a_3));
                            ivBack.setImageResource(R.drawable.ic_back);
                            // The cart icon is optional; pass null for pages without one.
                            if (mIvBuycar != null)
                                mIvBuycar.setImageResource(R.drawable.ic_buy);

                        } else {
                            orderTitleBg.setBackgroundColor((Color.TRANSPARENT));
                            titleName.setTextColor(context.getResources().getColor(R.color.white_a_0));
                            ivBack.setImageResource(R.drawable.ic_left_white);
                            if (mIvBuycar != null)
                                mIvBuycar.setImageResource(R.drawable.ic_buycar_white);
                        }
                    }
                });
    }

    /**
     * Returns four copies of the integer 1, for use as placeholder list data.
     */
    public static List<Integer> getTestData() {
        List<Integer> mList = new ArrayList<>();
        int number = 1;
        mList.add(number);
        mList.add(number);
        mList.add(number);
        mList.add(number);
        return mList;
    }

    public static String jsonFile2String(InputStream input) {

        // Decodes the stream as UTF-8; see toString for how lines are handled.
        return toString(input, "utf-8");
    }

    public static String toString(InputStream input, String charsetName) {

        StringBuilder sb = new StringBuilder();
        BufferedReader reader;
        try {
            reader = new BufferedReader(new InputStreamReader(input, charsetName));
            String line;
            // Each line is appended followed by \n, so \r\n endings become \n and any non-empty
            // result ends in \n.
            while ((line = reader.readLine()) != null) {

                sb.append(line);

                sb.append("\n");
            }

            reader.close();

            input.close();
        } catch (IOException e) {
            // On a read failure, or an unsupported charsetName, whatever was read so far is
            // returned, which is empty in the charset case.
            return sb.toString();
        }
        return sb.toString();
    }


    /**
     * 设置Picker 的通用属性
     */
    public static void setPickerGeneralAttr(WheelPicker picker) {

        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        //不显示阴影
        picker.setShadowVisible(false);
        //显示列表的字体颜色
        picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#999999"));

        //取消的字体颜色
        picker.setCancelTextColor(Color.parseColor("#999999"));
        //确定的字体颜色
        picker.setSubmitTextColor(context.getResources().getColor(R.color.yellow));

        picker.setTopLineColor(Color.parseColor("#999999"));
        picker.setTopLineHeight(1);
        //设置分割线样式
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        // The submit text and divider colors come from resources through the static context, so
        // init must have run first.
        dividerConfig.setColor(context.getResources().getColor(R.color.yellow));

        // The divider is drawn at alpha 140 out of 255, with ratio 1/8.
        dividerConfig.setAlpha(140);
        dividerConfig.setRatio(1 / 8f);
        picker.setDividerConfig(dividerConfig);
        picker.setCycleDisable(true);
        picker.setTextSize(16);

    }

    /**
     * 去掉手机号的国际区号前缀，只保留后11位
     */
    public static String stripCountryCode(String phone) {
        // Only a number that starts with + and is longer than 11 characters is cut to its last 11,
        // so +8613812345678 becomes 13812345678. Anything else, including null or empty, is
        // returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.startsWith("+") && phone.length() > 11) {
            return phone.substring(phone.length() - 11);
        }
        return phone;
    }

    /**
     * double处理函数
     */

    public static String doubleSave2(double f) {
        // Exactly zero short-circuits to 0.00.
        if (0 == f) {
            return "0.00";
        } else {
            java.text.DecimalFormat myformat = new java.text.DecimalFormat("#.00");
            // "#.00" writes no leading zero, so values below 1 use "0.00" instead, giving "0.50"
            // for 0.5. DecimalFormat rounds half-even by default.
            if (1 > f) {
                // Negative values are below 1 too, so -2.5 also takes this pattern and gives
                // -2.50.
                return new java.text.DecimalFormat("0.00").format(f);
            } else {
                // For example, 3.14159 formats as 3.14.
                return myformat.format(f);
            }
        }
    }

    public static String wrapHtml(String body) {
        // body is inserted verbatim without escaping. The viewport meta tag and the img rule make
        // images scale to the screen width.
        return "<html>\n" +
                "    <head>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "        <style>img{max-width: 100%; width:100%; height:auto;}</style>\n" +
                "    </head>\n" +
                "    <body>" + body + " </body></html>";
    }

    public static List<String> getTestImages(int size) {

        List<String> list = new ArrayList<>();
        String imagePath = "https://files.example/test/sample-image.jpg";

        // Adds size copies of one sample image URL; a size of zero or less yields an empty list.
        for (int i = 0; i < size; i++) {
            list.add(imagePath);
        }

        return list;
    }

    public static boolean validate(String json) {
        try {
            JsonParser parser = new JsonParser();

            JsonElement element = parser.parse(json);
            if (element == null) {
                return false;
            }

            // Only a JSON object counts as valid. Arrays, primitives and JSON null return false,
            // and any exception thrown while parsing also returns false.
            if (!element.isJsonObject()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @param millis  毫秒数
     * @param pattern 格式：yyyy-MM-dd HH:mm:ss
     */
    public static String formatDate(long millis, String pattern) {
        // A new formatter is built on each call and uses the default locale and time zone; an
        // invalid pattern throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(millis));
    }

    //首先判断用户是否安装支付宝

    public static boolean isAliPayInstalled(Context context) {

        // Checks whether any installed activity can handle a VIEW intent for this custom URI
        // scheme, using the context passed in rather than the static one.
        Uri uri = Uri.parse("alipays://platformapi/startApp");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        return intent.resolveActivity(context.getPackageManager()) != null;

    }


}
