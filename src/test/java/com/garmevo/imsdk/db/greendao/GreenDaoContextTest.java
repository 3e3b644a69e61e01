/*
 * Checks that each `GreenDaoContext` keeps a user's database in that user's own directory, so two
 * sessions with the same file name see separate data. It also checks that the subset-friends query
 * of `ContactDaoManager` returns an empty list once the contact database is closed.
 */
package com.garmevo.imsdk.db.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.db.greendao.auto.ConversationLastMsgEntityDao;
import com.garmevo.imsdk.db.greendao.auto.DaoMaster;
import com.garmevo.imsdk.db.greendao.auto.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoContextTest {

    @Test
    public void eachUserKeepsLastMessagesInOwnDatabase() {
        Context app = RuntimeEnvironment.getApplication();
        // Both sessions open "im.db"; only the context's user name differs.
        DaoSession alice = DaoMaster.newDevSession(new GreenDaoContext(app, "alice"), "im.db");
        DaoSession bob = DaoMaster.newDevSession(new GreenDaoContext(app, "bob"), "im.db");

        ConversationLastMsgEntity last = new ConversationLastMsgEntity();
        last.setMyId("alice");
        last.setPeerUid("carol");
        last.setContent("hello");
        last.setLocalSendTime(1700000000000L);
        alice.getConversationLastMsgEntityDao().insert(last);
        // With the id cleared, `insertOrReplace` writes without an id. `unique()` below passes
        // only if carol ends with a single row.
        last.setId(null);
        last.setContent("hello again");
        alice.getConversationLastMsgEntityDao().insertOrReplace(last);
        // Clears the session's entity cache so the query below reads from the database rather than
        // returning the cached object.
        alice.clear();

        ConversationLastMsgEntity stored = alice.getConversationLastMsgEntityDao().queryBuilder()
                .where(ConversationLastMsgEntityDao.Properties.PeerUid.eq("carol")).unique();
        assertEquals("hello again", stored.getContent());
        assertEquals(1700000000000L, stored.getLocalSendTime());
        assertEquals(0, bob.getConversationLastMsgEntityDao().count());
        // Alice's file lies under a directory named after her inside the app's database path.
        assertTrue(new File(app.getDatabasePath("alice"), "im.db").exists());
    }

    /**
     * The timeout makes a query that blocks on the closed database fail instead of hanging.
     */
    @Test(timeout = 20000)
    public void theSubsetListOfAClosedContactDatabaseEndsEmpty() {
        ContactDaoManager contacts = ContactDaoManager.getInstance();
        // Starts from a released manager, then closes alice's database so the query meets a closed
        // connection.
        contacts.release();
        contacts.getDaoSession("alice").getDatabase().close();
        assertTrue(contacts.queryAllSubsetFriends("alice", new HashMap<>(), new HashMap<>(), 200, new ArrayList<>(), null).isEmpty());
        // Released again so later tests reopen the database.
        contacts.release();
    }
}
