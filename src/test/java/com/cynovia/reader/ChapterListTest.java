/*
 * Opens a book's detail from the home list, then its chapter list. It checks that paging collects
 * all five chapters in order and that tapping one starts the reader with the book and chapter ids.
 * The return label then brings the detail page back.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cynovia.reader.ui.MainActivity;
import com.cynovia.reader.ui.ReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChapterListTest {

    @Test
    public void theChapterListPagesToItsEndKeepingEveryChapterAndAChapterOpensTheReader() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppHost.waitFor(() -> AppHost.screenText(main).contains("热门\n青灯夜渡\n星港来信\n"), 10000);
            AppHost.tap(main, "星港来信");
            AppHost.waitFor(() -> AppHost.screenText(main).startsWith("星港来信\n作者：陆遥\n"), 10000);
            AppHost.tap(main, "目录");
            // three chapters a page: the footer loads page 2, then page 3 is empty and ends the list
            AppHost.waitFor(() -> AppHost.screenText(main).startsWith("返回\n目录\n1\n第一章 信号\n2\n第二章 废港\n"
                    + "3\n第三章 回信\nVIP\n4\n第四章 灯亮\nVIP\n5\n第五章 新航线\nVIP\n书城"), 10000);
            AppHost.idleFor(500);
            // The count is read after a short idle, so a late extra page load would show up as a
            // wrong count; five means the empty page 3 added nothing.
            assertEquals(5, ((ListView) main.findViewById(R.id.chapter_list)).getCount());

            AppHost.tap(main, "第二章 废港");
            Intent reader = shadowOf(main).getNextStartedActivity();
            assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
            // The reader receives ids, not titles: book 4 and id 402 for the second chapter.
            assertEquals(4, reader.getLongExtra("book_id", 0));
            assertEquals(402, reader.getLongExtra("chapter_id", 0));
            // The return label leads back to the detail page, whose text starts with the title.
            AppHost.tap(main, "返回");
            AppHost.waitFor(() -> AppHost.screenText(main).startsWith("星港来信\n"), 10000);
        } finally {
            server.stop();
        }
    }
}
