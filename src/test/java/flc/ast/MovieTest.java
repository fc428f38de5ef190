/*
 * Robolectric tests of the Movie tab and the more, search, daily-pick and web screens it opens.
 * Each test runs against a fresh ResServer on a free port, which serves a JSON file and records
 * every request path. StkResApi finds the server through a system property that serve sets and
 * stopServer clears. Tests click views, wait with await until the asynchronous loads land, then
 * check adapter contents, the recorded requests and the intents started. The helpers at the end
 * read adapter items, started intents and drawable resource ids.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import flc.ast.activity.MovieDayActivity;
import flc.ast.activity.MovieMoreActivity;
import flc.ast.activity.MovieSearchActivity;
import flc.ast.databinding.ActivityMovieDayBinding;
import flc.ast.databinding.FragmentMovieBinding;
import flc.ast.fragment.MovieFragment;
import stark.common.api.ResServer;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

/** The Movie tab and its screens against the resource server stand-in serving stubs/resdata.json. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {
    /**
     * Path prefix of the tag list requests; tests append a tag id and the page query to it.
     */
    private static final String TAGS = "/api/tag/getTagResourceList/";
    /** How far the looper's clock moves on per round of await (the lists and the refresh animate). */
    private static final Duration TICK = Duration.ofMillis(50);
    /**
     * Replaced whenever serve runs, so stopServer always stops the most recent server.
     */
    private ResServer server;

    @Before
    public void startServer() throws IOException {
        serve(Paths.get("stubs/resdata.json"));
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the host property stops a later test from reaching the port of a stopped
        // server.
        System.clearProperty(StkResApi.HOST_PROPERTY);
    }

    @Test
    public void movieTabFillsListsAndBannersSwitchesPanelsAndOpensEachScreen() {
        FragmentMovieBinding tab = movieTab().mDataBinding;
        // The wait condition is the expected size of every banner and list, so the checks below
        // run only after all six tag requests have been answered.
        await(TICK, () -> tab.banner1.getRealCount() == 3 && tab.banner2.getRealCount() == 3
                && count(tab.rvMovie1) == 6 && count(tab.rvMovie2) == 5 && count(tab.rvMovie3) == 5
                && count(tab.rvMovie4) == 6);
        // Each list and banner asks for page 1 with its own page size, and the sizes match the
        // counts awaited above: 6, 5, 5 and 6 for the four lists, and 3 for each banner.
        String[] tags = {"H8tOPevVc9v?page=1&pageSize=6", "f8LQIVRXADP?page=1&pageSize=5",
                "U6nm3izQRL7?page=1&pageSize=5", "lE9of5zp62F?page=1&pageSize=6",
                "pGmXhWW1tPv?page=1&pageSize=3", "j11X8GoyeES?page=1&pageSize=3"};
        for (String tag : tags) {
            assertTrue(tag, server.requests.contains(TAGS + tag));
        }
        assertEquals("https://img.example/banner1/1.jpg", image(tab.banner1, 0));
        assertEquals("https://img.example/banner2/3.jpg", image(tab.banner2, 2));

        View[] panels = {tab.tab1Content, tab.tab2Content, tab.tab3Content};
        View[] tabs = {tab.tab2, tab.tab3, tab.tab1};
        RecyclerView[] lists = {tab.rvMovie1, tab.rvMovie2, tab.rvMovie3, tab.rvMovie4};
        for (View tabView : tabs) {
            tabView.performClick();
            // Maps the clicked tab to its panel index: tab1 to 0, tab2 to 1 and tab3 to 2;
            // movieDay must be visible only together with panel 0.
            int shown = tabView == tab.tab1 ? 0 : tabView == tab.tab2 ? 1 : 2;
            for (int i = 0; i < 3; i++) {
                assertEquals(i == shown ? View.VISIBLE : View.GONE, panels[i].getVisibility());
            }
            assertEquals(shown == 0 ? View.VISIBLE : View.GONE, tab.movieDay.getVisibility());
            // The page scrolls, not the lists: each shown list lays out every item.
            shadowOf(getMainLooper()).idleFor(TICK);
            for (RecyclerView list : lists) {
                if (list.isShown()) assertEquals(count(list), list.getChildCount());
            }
        }
        View[] more = {tab.more1, tab.more2, tab.more3, tab.more4};
        // kind is the index of the more button clicked, and MovieMoreActivity exposes it through a
        // static field that the test reads.
        for (int kind = 0; kind < 4; kind++) {
            more[kind].performClick();
            nextStarted(MovieMoreActivity.class);
            assertEquals(kind, MovieMoreActivity.kind);
        }
        tab.search.performClick();
        nextStarted(MovieSearchActivity.class);
        tab.movieDay.performClick();
        nextStarted(MovieDayActivity.class);

        // The item is read before the click, so that the web page's title and the loaded URL can
        // be compared with it.
        StkResBean item = item(tab.rvMovie2, 2);
        row(tab.rvMovie2, 2).performClick();
        Intent page = nextStarted(BaseWebviewActivity.class);
        // The started intent is fed to a real BaseWebviewActivity, which must title itself with
        // the item's name and load the item's URL.
        BaseWebviewActivity web = Robolectric.buildActivity(BaseWebviewActivity.class, page).setup().get();
        assertEquals(item.getName(), web.getTitle().toString());
        // The WebView is taken as the first child of the content frame.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(item.getUrl(), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void moreShowsEachKindsTitleAndListFromItsEndpointTwelveAPage() {
        FragmentMovieBinding tab = movieTab().mDataBinding;
        // tabs[kind] is the tab clicked before more[kind], so the more button's panel is shown
        // first; the first two kinds share tab1.
        View[] tabs = {tab.tab1, tab.tab1, tab.tab2, tab.tab3};
        View[] more = {tab.more1, tab.more2, tab.more3, tab.more4};
        int[] titles = {R.string.hot_movie, R.string.latest_movie_tv, R.string.latest_anime, R.string.latest_varity_show};
        String[] tags = {"H8tOPevVc9v", "f8LQIVRXADP", "U6nm3izQRL7", "lE9of5zp62F"};
        // Twelve is the page size: kind 0 fills a whole first page, while the other three tags
        // hold fewer items than one page.
        int[] sizes = {12, 5, 5, 6};
        for (int kind = 0; kind < 4; kind++) {
            tabs[kind].performClick();
            more[kind].performClick();
            MovieMoreActivity screen = open(MovieMoreActivity.class);
            // MovieMoreActivity has one list per kind; the list for the current kind must be
            // visible and filled.
            RecyclerView list = new RecyclerView[]{screen.mDataBinding.rvMovie1, screen.mDataBinding.rvMovie2,
                    screen.mDataBinding.rvMovie3, screen.mDataBinding.rvMovie4}[kind];
            await(TICK, () -> count(list) > 0);
            assertEquals(screen.getString(titles[kind]), screen.mDataBinding.tvMovieMoreTitle.getText().toString());
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(sizes[kind], count(list));
            assertTrue(server.requests.contains(TAGS + tags[kind] + "?page=1&pageSize=12"));
        }
    }

    @Test
    public void searchListsTheMatchesOfTheSetWithTheirCountAndOpensARow() {
        movieTab().mDataBinding.search.performClick();
        MovieSearchActivity search = open(MovieSearchActivity.class);
        search.mDataBinding.etMovieSearch.setText("moon");
        search.mDataBinding.vSearch.performClick();
        await(TICK, () -> count(search.mDataBinding.rvMovieSearch) > 0);

        // The three matches for the keyword appear in the order the server returns them.
        assertEquals(List.of("Moonlight Relay", "Blue Moon Express", "Moon Rabbit Diaries"), names(search.mDataBinding.rvMovieSearch));
        assertEquals(String.format(search.getString(R.string.search_vip_count), "3"), search.mDataBinding.tvMovieSearchCount.getText().toString());
        // The search goes to the sets endpoint with a page size of 20 and the keyword in the
        // query.
        assertTrue(server.requests.contains("/api/tag/getTagResourceSetsList/Dd9bghsURDh?page=1&pageSize=20&keyword=moon"));
        // Row 1 is the second match, so the page opened must carry that item's URL and name.
        row(search.mDataBinding.rvMovieSearch, 1).performClick();
        assertPage("https://video.example/hot/6", "Blue Moon Express");
    }

    @Test
    public void dailyPickShowsTheFirstItemOfItsTagAndOpensItsPage() {
        movieTab().mDataBinding.movieDay.performClick();
        MovieDayActivity day = open(MovieDayActivity.class);
        ActivityMovieDayBinding b = day.mDataBinding;
        await(TICK, () -> b.tvMovieDayScore.getText().length() > 0);

        // The daily pick asks its tag for a single item and shows that one item.
        assertTrue(server.requests.contains(TAGS + "ad6ZkSfGGoF?page=1&pageSize=1"));
        assertEquals(String.format(day.getString(R.string.tmdb_score), "1.5"), b.tvMovieDayScore.getText().toString());
        assertEquals(String.format(day.getString(R.string.movie_kind), "Drama/Crime"), b.tvMovieDayKind.getText().toString());
        assertEquals(String.format(day.getString(R.string.movie_time), "2024-05-10 20:01"), b.tvMovieDayTime.getText().toString());
        assertEquals(String.format(day.getString(R.string.movie_authour), "Lena Ortiz"), b.tvMovieDayAuthor.getText().toString());
        // A score of 1.5 lights only the first of the three stars.
        assertEquals(List.of(R.drawable.star_1, R.drawable.star_0, R.drawable.star_0), List.of(star(b.ivMovieDayStar1), star(b.ivMovieDayStar2), star(b.ivMovieDayStar3)));
        b.vMovieStar.performClick();
        assertPage("https://video.example/daily/1", "The Night Harbor");
    }

    @Test
    public void dailyPickIgnoresATapBeforeItsResult() throws IOException {
        // A server that takes the request and never answers.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // With a backlog of 1 on loopback, the connection is queued but nothing ever reads it,
            // so the request is still pending when the click happens.
            System.setProperty(StkResApi.HOST_PROPERTY, "127.0.0.1:" + silent.getLocalPort());
            MovieDayActivity day = Robolectric.buildActivity(MovieDayActivity.class).setup().get();
            day.mDataBinding.vMovieStar.performClick();
            // No screen is started while the pick has not arrived.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void scoreIsLikesOverDislikesToOneDecimalOrFiveWhenACountIsZeroAndTagsJoinWithSlash() throws IOException {
        // Each case lists likes, dislikes, the JSON tag list, the expected score and the expected
        // kind text. 2 likes over 3 dislikes is 0.666..., shown as 0.7; a zero in either count
        // gives 5.0, and an empty tag list gives an empty kind.
        String[][] cases = {{"2", "3", "\"Drama\"", "0.7", "Drama"}, {"0", "9", "", "5.0", ""},
                {"9", "0", "\"A\",\"B\",\"C\"", "5.0", "A/B/C"}};
        // Where the decimal separator is a comma.
        Locale.setDefault(Locale.GERMANY);
        // The expected scores use a dot, so under this locale the screen must format the score
        // independently of the default locale's separator.
        for (String[] c : cases) {
            // The running server is stopped before a new one serves this case's file; on the first
            // pass that is the server from startServer.
            server.stop();
            Path data = Files.createTempFile("resdata", ".json");
            data.toFile().deleteOnExit();
            // The file holds one item under the daily pick's tag and no sets.
            Files.writeString(data, "{\"tags\":{\"ad6ZkSfGGoF\":[{\"name\":\"N\",\"url\":\"u\",\"imgs\":[\"i\"],"
                    + "\"user_click_like_cnt\":" + c[0] + ",\"user_click_dislike_cnt\":" + c[1]
                    + ",\"tags\":[" + c[2] + "]}]},\"sets\":{}}");
            serve(data);
            // A fresh MovieDayActivity for each case makes it request the data from the new
            // server.
            MovieDayActivity day = Robolectric.buildActivity(MovieDayActivity.class).setup().get();
            await(TICK, () -> day.mDataBinding.tvMovieDayScore.getText().length() > 0);
            assertEquals(String.format(day.getString(R.string.tmdb_score), c[3]), day.mDataBinding.tvMovieDayScore.getText().toString());
            assertEquals(String.format(day.getString(R.string.movie_kind), c[4]), day.mDataBinding.tvMovieDayKind.getText().toString());
        }
    }

    @Test
    public void refreshPutsPageOneInPlaceOfTheListAndLoadMoreAppendsUntilTheLastPage() {
        // With kind 0 the screen uses rvMovie1 and a tag of 14 items: page one brings 12, and page
        // two brings the remaining 2.
        MovieMoreActivity.kind = 0;
        MovieMoreActivity screen = Robolectric.buildActivity(MovieMoreActivity.class).setup().get();
        RecyclerView list = screen.mDataBinding.rvMovie1;
        SmartRefreshLayout layout = screen.mDataBinding.refreshLayout;
        await(TICK, () -> count(list) == 12);
        List<String> pageOne = names(list);

        // autoLoadMore reports whether a load actually started; after the short second page, the
        // next call is refused.
        assertTrue(layout.autoLoadMore());
        // Waiting for state None also covers the end of the layout's finish animation, not only
        // the appended data.
        await(TICK, () -> count(list) == 14 && layout.getState() == RefreshState.None);
        assertTrue(server.requests.contains(TAGS + "H8tOPevVc9v?page=2&pageSize=12"));
        // Page two is appended after page one, leaving the first 12 names unchanged.
        assertEquals(pageOne, names(list).subList(0, 12));
        assertFalse("the last page ends load more", layout.autoLoadMore());

        assertTrue(layout.autoRefresh());
        // A refresh replaces all 14 items with page one's 12 and makes load more available again.
        await(TICK, () -> count(list) == 12 && layout.getState() == RefreshState.None);
        assertEquals(pageOne, names(list));
        assertTrue("a refresh starts the pages again", layout.autoLoadMore());
    }

    @Test
    public void emptySearchShowsNoSearchTxtAndSendsNothing() {
        MovieSearchActivity search = Robolectric.buildActivity(MovieSearchActivity.class).setup().get();
        search.mDataBinding.vSearch.performClick();
        // A full second of idling lets the toast post and gives any request or dialog time to
        // appear before the checks below.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(search.getString(R.string.no_search_txt), toast.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.requests.isEmpty());
    }

    private void serve(Path data) throws IOException {
        // Port 0 is passed to ResServer, and the port actually used is read back with port();
        // StkResApi reads the host property to reach the server.
        server = new ResServer(0, data);
        System.setProperty(StkResApi.HOST_PROPERTY, "127.0.0.1:" + server.port());
    }

    /** HomeActivity with its Movie tab shown. */
    private static MovieFragment movieTab() {
        // HomeActivity starts on the Player tab, so the Movie button is clicked and the looper
        // idled before the fragment is looked up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tabMovie).performClick();
        idle();
        return (MovieFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    private static Intent nextStarted(Class<? extends Activity> screen) {
        Intent intent = TestSupport.nextStarted();
        // If nothing was started, the intent is null and this line throws instead of failing an
        // assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <A extends Activity> A open(Class<A> screen) {
        // The screen is built from the very intent that the click started, including any extras
        // the click put there.
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    private static void assertPage(String url, String title) {
        Intent page = nextStarted(BaseWebviewActivity.class);
        assertEquals(url, page.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        assertEquals(title, page.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's items, not the children that have been laid out.
        return list.getAdapter().getItemCount();
    }

    private static StkResBean item(RecyclerView list, int position) {
        return (StkResBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            names.add(item(list, i).getName());
        }
        return names;
    }

    private static String image(Banner<?, ?> banner, int position) {
        return ((StkResBean) banner.getAdapter().getData(position)).getImgs().get(0);
    }

    private static int star(ImageView view) {
        // Gives the resource id that the view's drawable was created from, so star icons can be
        // compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
