package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Test;

import base.Param;
import game.GameHarness;

/**
 * J14: at start the MIDlet fetches the notice page (NetManager.PageThread) and the operator user id
 * (NetManager.UserIdThread) from the stand-in page server (stubs/page_server.py). Their hidden
 * strings stay hidden, so with nothing decoded the text of the pages is not taken (the charset name
 * is hidden) and both threads end in their own catch, without an exception escaping.
 */
public class OperatorPagesTest {
	private static Process pages;
	private static final StringBuffer pageLog = new StringBuffer();
	private static final Vector escaped = new Vector();

	@Test
	public void fetchesTheNoticePageAndTheUserIdAtStart() throws Exception {
		int port = startPageServer();
		String notice = "http://localhost:" + port + "/notice";
		System.setProperty("notice.url", notice);
		System.setProperty("userid.url", "http://localhost:" + port + "/userid");
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				escaped.addElement(t.getName() + ": " + e);
			}
		});
		String userIdBefore = Param.chinaMobileUserID;

		GameHarness.startMidlet(0);

		assertTrue(pageLog(), waitPageLog("GET /notice"));
		assertTrue(pageLog(), waitPageLog("GET /userid"));
		assertTrue("both fetch threads end", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				Iterator it = Thread.getAllStackTraces().keySet().iterator();
				while (it.hasNext()) {
					Object t = it.next();
					if (t instanceof NetManager.PageThread || t instanceof NetManager.UserIdThread)
						return false;
				}
				return true;
			}
		}, 10000));
		assertEquals("no exception escaped a thread", "[]", escaped.toString());
		// The URL rewrite with nothing decoded gives back the same URL.
		assertEquals(notice, NetManager.strURL);
		// Fallback: without the hidden charset name the page text is not taken.
		assertEquals(null, NetManager.message);
		assertEquals(userIdBefore, Param.chinaMobileUserID);
	}

	private static int startPageServer() throws Exception {
		int port = GameHarness.freePort();
		pages = GameHarness.startScript("stubs/page_server.py", port, pageLog);
		if (!waitPageLog("listening"))
			throw new IllegalStateException("page server did not start: " + pageLog());
		return port;
	}

	private static String pageLog() {
		synchronized (pageLog) {
			return pageLog.toString();
		}
	}

	private static boolean waitPageLog(final String text) throws Exception {
		return GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return pageLog().indexOf(text) >= 0;
			}
		}, 10000);
	}

	@AfterClass
	public static void stopPageServer() {
		if (pages != null)
			pages.destroy();
	}
}
