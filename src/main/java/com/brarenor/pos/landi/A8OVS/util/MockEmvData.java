/*
 * Builds a list of CAPublicKey objects from the usdk EMV AIDL package once, then hands back that
 * same list on each later call. getMockPublicKeys fills a private static list in source order. It
 * creates one CAPublicKey per block and sets its RID, its one-byte index and its modulus from hex
 * strings. Most blocks also set an exponent array, and some add a hash or an expiry date before
 * the object is appended. The static field is the only shared state: it stays null until the first
 * call, and from then on the method returns that one list instance.
 */
package com.brarenor.pos.landi.A8OVS.util;

import com.brarenor.pos.util.BytesUtil;
import com.usdk.apiservice.aidl.emv.CAPublicKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance state and no constructor of its own. All work happens in the static method, so
 * callers use MockEmvData.getMockPublicKeys() and never create an instance.
 */
public class MockEmvData {

	/**
	 * Cache for the built list. It is null until the first call of getMockPublicKeys and is
	 * assigned nowhere else in this class, so once set it keeps pointing at the same list object.
	 */
	private static List<CAPublicKey> publicKeys;

	/**
	 * Returns the cached list if one exists, and otherwise builds it by running every block below
	 * in order. Entries appear in the list in exactly the order the blocks are written. Several
	 * index values occur more than once, and nothing here removes repeats, so callers must not
	 * assume one entry per index.
	 */
	public static List<CAPublicKey> getMockPublicKeys(){
		// On the second and later calls this check returns the existing list before any
		// CAPublicKey is created, so the blocks below run only while the field is still null.
		if(publicKeys != null){
			return publicKeys;
		}
		// The field is assigned here, before any entries are added, and the same list object is
		// then filled in place and returned at the end.
		publicKeys = new ArrayList<CAPublicKey>();
		
		// A single local reference is reused by every block. Each block must start by assigning a
		// fresh CAPublicKey to it, or the setters would change the object already added by the
		// previous block.
		CAPublicKey CaPublicKey;
		
		// A new object for each entry keeps entries independent: List.add stores the reference, so
		// mutating an object after adding it would also change the stored entry.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		// The cast keeps only the low eight bits of the int literal. 0xE1 is 225, which is above
		// the byte maximum of 127, so the stored value is 225 - 256 = -31. Code comparing this
		// index with the int 0xE1 has to mask it with & 0xFF first.
		CaPublicKey.setIndex((byte)0xE1); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		// The exponent here is a one-element array holding the value 3. Other blocks pass a
		// zero-length array instead, and a few never call setExp at all.
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE2); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE3); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		// The exponent is a zero-length array, which is not the same as null: it has length 0 and
		// no elements.
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE4); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE5); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE6); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		// Indices 0x60 and 0x61 are below 0x80, so the cast leaves them positive: 0x60 is stored
		// as 96 and 0x61 as 97.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x60); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x61); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		// This group uses high index values, all of which become negative bytes: 0xFE is stored as
		// -2, 0xFC as -4 and 0xFF as -1.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xFE); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xFC); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xFD); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xFB); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xFA); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xFF); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xF3); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		// From here some entries also carry a hash. Index 0x99 is 153, which is stored as 153 -
		// 256 = -103.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x99); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		// Only some blocks call setHash; entries without this call keep the hash value the
		// CAPublicKey object starts with.
		CaPublicKey.setHash(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x95); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		CaPublicKey.setHash(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x92); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		CaPublicKey.setHash(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x09); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		CaPublicKey.setHash(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x08); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		CaPublicKey.setHash(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x07); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		CaPublicKey.setHash(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x01); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		CaPublicKey.setHash(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		// Index 0x50 sets no hash, while the next entry, 0x51, does, so the set of fields that is
		// filled varies from entry to entry even within one group.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x50); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x51); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		CaPublicKey.setHash(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x53); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x54); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x96); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x57); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x58); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x94); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x97); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		// Index 0x02 is added here and again a few blocks later, and 0x03 likewise. The list keeps
		// both copies, so a search from the front by index alone reaches this earlier entry first.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x02); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x03); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		// The second 0x02 entry has exponent 3, while the first one has a zero-length exponent, so
		// the two same-index entries differ in their fields.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x02); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x03); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x05); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		
		// Index 0x08 was already added earlier, in the block that also sets a hash. This later
		// entry sets no hash, so which one a lookup finds changes what fields it sees.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x08); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		
		// 0x80 is 128, which becomes -128 after the cast, the smallest value a byte can hold.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x80); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		
		// From here some entries set an expiry date instead of a hash. Index 0x61 also appears
		// earlier with a zero-length exponent, and this entry has exponent 3 and an expiry date.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x61); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		// setExpDate is called only in some blocks; each entry gets the date that its own block
		// passes, and entries that never call it keep the object's initial value.
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x62); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x63); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x64); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x65); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x66); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		// This entry and the next one (0x57 and 0x58) never call setExp, so their exponent stays
		// whatever a new CAPublicKey holds. That differs from the earlier 0x57 and 0x58 entries,
		// which set a zero-length array.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x57); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x58); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x85); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		// Index 0x84 is added twice in a row: this entry has exponent 3, and the next has a
		// zero-length exponent. Both also set an expiry date, and index 0x84 (132) is stored as
		// -124.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x84); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x84); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		// 0xC1 is 193, which is stored as 193 - 256 = -63 after the cast.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xC1); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x87); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x88); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		// Indices 0x53, 0x54, 0x96, 0x50 and 0x51 repeat ones added earlier, with the same
		// exponent pattern and with a hash again only on 0x51. The list now holds two entries for
		// each of these indices.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x53); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x54); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x96); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x50); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0x51); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		CaPublicKey.setHash(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		// Indices 0xE1 to 0xE6 are added a second time with the same exponent pattern as the first
		// group, so each of these six indices appears twice, at the start of the list and here.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE1); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE2); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE3); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE4); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE5); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xE6); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		publicKeys.add(CaPublicKey);
		
		// 0xD0 is 208, which is stored as -48, and 0xD1 as -47. Both entries set a zero-length
		// exponent and an expiry date.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xD0); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xD1); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{}); 
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray(""));
		publicKeys.add(CaPublicKey);
		
		// 0xF8 is 248, which is stored as -8. This entry sets exponent 3 and no hash or expiry
		// date.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xF8); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03}); 
		publicKeys.add(CaPublicKey);
		
		// Index 0xFE was added earlier with a zero-length exponent and no expiry date. This last
		// entry has exponent 3 and an expiry date, so the two same-index entries carry different
		// fields.
		CaPublicKey = new CAPublicKey();
		CaPublicKey.setRid(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setIndex((byte)0xFE); 
		CaPublicKey.setMod(BytesUtil.hexString2ByteArray("")); 
		CaPublicKey.setExp(new byte[]{(byte)0x03});
		CaPublicKey.setExpDate(BytesUtil.hexString2ByteArray("")); 
		publicKeys.add(CaPublicKey);
		
		// Returns the field itself rather than a copy. Anything a caller adds to or removes from
		// this list is seen by every later caller, because later calls return this same object
		// from the cache check.
		return publicKeys;
	
	}
}
