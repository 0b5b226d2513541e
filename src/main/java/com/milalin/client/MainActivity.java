/*
 * Main article list screen. onCreate reads config flags, builds the sliding side menu, wires the
 * menu and login buttons and registers a broadcast receiver. It then either starts ArticleInitTask
 * or fills the list from the local database. Through LoadCallback, handleLoadStatus builds the
 * list after the initial load, and onListLoaded refreshes it after each pull; both start an
 * ArticleListTask. ConfigUtil.articleList is the shared static list that these callbacks,
 * initListView and clearCache read or replace.
 */
package com.milalin.client;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.milalin.client.adapter.ArticleListAdapter;
import com.milalin.client.adapter.MenuAdapter;
import com.milalin.client.db.DownloadDatabase;
import com.milalin.client.model.AppInfo;
import com.milalin.client.model.MenuItem;
import com.milalin.client.net.task.ArticleInitTask;
import com.milalin.client.net.task.ArticleListTask;
import com.milalin.client.net.task.LoadCallback;
import com.milalin.client.service.ConfigService;
import com.milalin.client.table.TableName;
import com.milalin.client.util.AppUtil;
import com.milalin.client.util.ConfigUtil;
import com.milalin.client.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import image.cache.core.ImageCache;

/**
 * 主程序界面
 */
public class MainActivity extends Activity  implements OnItemClickListener, LoadCallback{
    /** Activity实例 */
    MainActivity context;  
    /** 菜单 */   
    List menuItems;
    /** SlidingMenu实例 */
    SlidingMenu slidingMenu;
    /** 下载数据库缓存类实例 */
    DownloadDatabase cacheManager;
    /** 图片缓存类实例 */
    ImageCache imageCache;
    /** 下拉刷新的listView */
    PullToRefreshListView listView;
    /** 列表数据对象 */
    List appList;
    /** 适配器对象 */
    ArticleListAdapter adapter;
    /** 是否启用登录 */
    private boolean loginEnabled = true;
    /** 内容显示标识 */
    private boolean contentShowFlag = true;
    /** 上次按返回键的时间 */
    private long lastBackTime = 0L;

    /** 广播接收器 */
    private BroadcastReceiver listReceiver = new ContentBroadcastReceiver(this);

   
    /**
     * Activity创建事件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);
        
        // The image cache is obtained first, and the adapter built in initListView is given this
        // instance.
        imageCache = ImageCache.getInstance(this);

        context = this;
        // The database helper must exist before the refresh check below, because both branches
        // hand it on or read from it.
        cacheManager = new DownloadDatabase(context);
        ConfigService config = new ConfigService();
        // Config type "3" turns login on or off, and type "2" is forwarded as contentShowFlg on
        // item clicks. loginEnabled also controls a menu entry and the login icon.
        loginEnabled = config.isEnabled(context, ConfigUtil.appKey, "3"); //判断是否启用登录
        contentShowFlag = config.isEnabled(context, ConfigUtil.appKey, "2");
        
        //实例化一个SlidingMenu相关对象
        ViewGroup menuLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.left_menu, null);
        ListView menuListView = menuLayout.findViewById(R.id.menu_listview);
        menuItems = new ArrayList();
        // Item clicks are reported by position, and the login entry is added only when login is
        // enabled, so every entry after it sits one position earlier when login is off.
        menuItems.add(new MenuItem(getString(R.string.nav_menu_3), new int[]{R.drawable.icon_about}));
        menuItems.add(new MenuItem(getString(R.string.nav_menu_1), new int[]{R.drawable.icon_help}));
        menuItems.add(new MenuItem(getString(R.string.nav_menu_4), new int[]{R.drawable.talk}));
        menuItems.add(new MenuItem(getString(R.string.nav_menu_5), new int[]{R.drawable.icon_sore}));
        menuItems.add(new MenuItem(getString(R.string.nav_menu_6), new int[]{R.drawable.icon_msg}));
        if(loginEnabled) {
            menuItems.add(new MenuItem(getString(R.string.login), new int[]{R.drawable.logout}));
        }
        menuItems.add(new MenuItem(getString(R.string.nav_menu_7), new int[]{R.drawable.about}));
        menuListView.setAdapter(new MenuAdapter(this, menuItems));
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(0);
        slidingMenu.setTouchModeAbove(1);
        slidingMenu.setBehindOffset(190);
        slidingMenu.setFadeDegree(0.35f);    
        slidingMenu.attachToActivity(this, 1);
        slidingMenu.setMenu(menuLayout);
        menuListView.setOnItemClickListener(new MenuItemClickListener(this));
         
        //显示左侧菜单项ImageView按钮
        ImageView menuIcon = findViewById(R.id.room_header_left_image);
        menuIcon.setOnClickListener(new MenuButtonListener(this));
        
        //登录按钮
        ImageView loginIcon = this.findViewById(R.id.room_usericon);      
        // With login disabled the icon is made fully transparent and unclickable instead of
        // removed, so it still takes its place in the header layout.
        if(!loginEnabled) {
            loginIcon.setAlpha(0);
            loginIcon.setClickable(false);
        }
        else {
            loginIcon.setOnClickListener(new LoginButtonListener(this));
        }
        
        //注册广播接收器
        context.registerReceiver(listReceiver, new IntentFilter("com.milalin.client.ContentActivity"));
        
        // On refresh, ArticleInitTask runs with "0" and the list view is only built later in
        // handleLoadStatus. Otherwise the cached articles are read at once and the list is built
        // immediately.
        if(ConfigUtil.isNeedRefresh(context)) {
            new ArticleInitTask(context, cacheManager).execute("0");
        }
        else {
            try {
                ConfigUtil.articleList = cacheManager.getArticles();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.initListView();
        }
    }
    
    /**
     * 初始化下拉刷新的listView
     */
    final void initListView() {
        // Can run more than once, after clearCache and after each successful initial load; each
        // run creates a new adapter over ConfigUtil.articleList and replaces the listeners.
        listView = this.findViewById(R.id.pulllistview);
        appList = ConfigUtil.articleList;
        adapter = new ArticleListAdapter(this, appList, imageCache);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Mode.BOTH allows pulling from both the top and the bottom, and onListLoaded uses the
        // reported mode to choose the load direction.
        listView.setMode(Mode.BOTH);
        listView.setBackgroundResource(R.color.app_background);
        
        //添加下拉刷新的监听
        listView.setOnRefreshListener(new ListRefreshListener(this));
    }

    /**
     * 清除缓存数据并重新初始化列表
     */
    static void clearCache(MainActivity activity) {
        // Steps run in order: reset the database, clear four tables, clear the image cache, delete
        // the imgcache files, flag a refresh, empty the list and rebuild it. Any exception stops
        // the remaining steps and is only logged.
        try {
            activity.cacheManager.reset();
            activity.cacheManager.clearTable(TableName.DOWNLOADLOG);
            activity.cacheManager.clearTable(TableName.ARTICLEDETAIL);
            activity.cacheManager.clearTable(TableName.FAVORITES);
            activity.cacheManager.clearTable(TableName.ARTICLES);
            activity.imageCache.clear();
            ImageUtil.deleteFiles(activity.getApplicationContext().getDir("imgcache", 0).getPath());
            // Flagging a refresh makes the next onCreate fetch from the network instead of reading
            // the now empty tables.
            ConfigUtil.setNeedRefresh(activity, true);
            ConfigUtil.articleList = new ArrayList();
            activity.initListView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 列表加载完成，按钮的回调函数
     */
    @Override
    public final void handleLoadStatus(int succ_failFlg) {
        // 1 means success; any other value shows the network toast and leaves the list unbuilt.
        if(succ_failFlg == 1) {
            this.initListView(); //初始化listview
            //如果已经加载成功关闭加载标识
            ConfigUtil.setNeedRefresh(context,false);
            ArticleListTask listLoader = new ArticleListTask(context, ConfigUtil.articleList, new JSONArray());
            //规定取多少数据
            Integer dataCount = Integer.valueOf(context.getString(R.string.per_page_limit));
            //数据足够一页时取最后一条的标记
            String title = "0";
            // The last title serves as the paging marker only when a full page is loaded. For
            // example, with a limit of 20, twenty articles send the 20th title, while nineteen
            // keep "0".
            if(ConfigUtil.articleList.size() >= dataCount) {
                title = ((AppInfo) ConfigUtil.articleList.get(ConfigUtil.articleList.size() - 1)).getTitle();
            }
            // Arguments are direction "0", the group name resource and the marker; this task
            // starts with a fresh empty JSONArray.
            listLoader.execute("0",context.getString(R.string.group_params_name),title);
        }
        else {
            Toast.makeText(context, "抱歉，由于网络原因，目前暂不能获取数据，请稍候重试，谢谢！", Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * 列表加载资源完成的回调函数
     */
    @Override
    public final void onListLoaded(String mode, List dataList, JSONArray jArray) {
        //如果已经加载成功关闭加载标识
        ConfigUtil.setNeedRefresh(context,false);
        // The next task is built from the list and JSONArray this callback received, so loading
        // continues from them.
        ArticleListTask listLoader = new ArticleListTask(context, dataList, jArray);
        Integer dataCount = Integer.valueOf(context.getString(R.string.per_page_limit));
        String group = context.getString(R.string.group_params_name);
        //数据足够一页时取最后一条的标记
        String recordTitle = "0";
        int curSize = ConfigUtil.articleList.size();
        if(curSize >= dataCount) {
            recordTitle = ((AppInfo) ConfigUtil.articleList.get(ConfigUtil.articleList.size() - 1)).getTitle();
        }
        //判断调用方向
        String dir = "1";
        // A pull from the top gives direction "1"; any other mode, including a pull from the
        // bottom, gives "2".
        if(mode.equals(String.valueOf(Mode.PULL_FROM_START))) {
            dir = "1";
        } 
        else {
            dir = "2";
        }
        listLoader.execute(dir, group, recordTitle);
        //刷新数据列表
        appList = ConfigUtil.articleList;
        adapter.notifyDataSetChanged();
        // Ends the pull animation after the adapter has been told the data changed.
        listView.onRefreshComplete();
    }
    
    /**
     * 判断是否应该退出程序
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 是否退出 
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) { 
            // Every back event except key up is handled here. An open menu is closed first, and
            // the timer is left alone. Otherwise a press within 5000 ms of the last toast exits.
            // For example, a toast at t=1000 followed by a press at t=4000 gives 3000 < 5000, so
            // the app exits. A press at t=7000 gives 6000, so the toast shows again and the timer
            // resets.
            if(slidingMenu.isMenuShowing()){
                slidingMenu.toggle();
                return true;
            }
            long time = System.currentTimeMillis();
            if(time - lastBackTime < 5000){
                finish();
            } 
            else if(slidingMenu.isMenuShowing()){
                slidingMenu.toggle();
            } 
            else {
                Toast.makeText(this, getString(R.string.quit_app), Toast.LENGTH_SHORT).show();
                lastBackTime = time;
            }
            return true;   
        } 
        else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            // Returning false for the menu key leaves it unconsumed and skips the default
            // dispatch.
            return false;
        } 
        else {
            try{
                return super.dispatchKeyEvent(event);
            } 
            catch(Exception e){
                // Any exception from the default dispatch is swallowed, and the event is reported
                // as handled.
                return true;
            }
        }
    }

    
    /**
     * 列表加载条目点击事件
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Nothing opens unless AppUtil.checkLogin returns true.
        if(AppUtil.checkLogin(context, loginEnabled)) {
            Intent i = new Intent(this, ContentActivity.class);
            // The item is taken from the parent's current adapter. Extras pass its file name as
            // "id", flag "0", the position and contentShowFlg.
            String fileName = ((AppInfo) parent.getAdapter().getItem(position)).getFileName();
            //传递文件名
            i.putExtra("id", fileName);
            i.putExtra("flag", "0");
            i.putExtra("position",position);
            i.putExtra("contentShowFlg",contentShowFlag);
            startActivity(i);
            //添加页面切换效果
            this.overridePendingTransition(R.anim.right_in,R.anim.left_out);
        }
  }
    
    
    /**
     * Destroy事件
     */
    @Override
    public void onDestroy() {
        // 释放在Activity上注册的接收器
        super.onDestroy();
        // Releases the receiver registered in onCreate, after super.onDestroy has run.
        context.unregisterReceiver(listReceiver);
    }

}
