#!/usr/bin/env python3
"""Swaps two resource type ids of the app package in what aapt made.

Debian's aapt (v1) insists that attr is type 1, while the app's R.java gives anim type 1 and attr
type 3. So res/values/public.xml asks aapt for attr 0x7f01 and anim 0x7f03, and this script swaps
the two afterwards: in resources.arsc (type chunks, type names, references, bag keys and parents),
in every compiled XML file of the package (attribute resource maps and typed values), and in the
generated R.java files.

usage: swap-types.py RESOURCES_AP_ R_SOURCE_DIR
"""
import os, re, struct, sys, zipfile

PKG, A, B = 0x7f, 0x01, 0x03
REF_TYPES = {1, 2, 7, 8}  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 24 == PKG and (v >> 16) & 0xff in (A, B):
        t = B if (v >> 16) & 0xff == A else A
        return (v & 0xff00ffff) | (t << 16)
    return v


def fix_word(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def fix_value(buf, off):
    # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES:
        fix_word(buf, off + 4)


def fix_type_chunk(buf, start):
    header_size, = struct.unpack_from('<H', buf, start + 2)
    tid = buf[start + 8]
    if tid in (A, B):
        buf[start + 8] = B if tid == A else A
    flags = buf[start + 9]
    count, entries_start = struct.unpack_from('<II', buf, start + 12)
    offsets = start + header_size
    for i in range(count):
        if flags & 0x02:  # 16-bit offsets
            o, = struct.unpack_from('<H', buf, offsets + 2 * i)
            if o == 0xffff:
                continue
            o *= 4
        else:
            o, = struct.unpack_from('<I', buf, offsets + 4 * i)
            if o == 0xffffffff:
                continue
        e = start + entries_start + o
        size, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:  # complex: ResTable_map_entry, then its maps
            fix_word(buf, e + 8)
            n, = struct.unpack_from('<I', buf, e + 12)
            m = e + size
            for _ in range(n):
                fix_word(buf, m)
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, e + size)


def fix_arsc(data):
    buf = bytearray(data)
    header_size, = struct.unpack_from('<H', buf, 2)
    pos = header_size
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            pid, = struct.unpack_from('<I', buf, pos + 8)
            if pid == PKG:
                type_strings, = struct.unpack_from('<I', buf, pos + 268)
                pool = pos + type_strings
                pool_header, = struct.unpack_from('<H', buf, pool + 2)
                o = pool + pool_header
                a, b = struct.unpack_from('<I', buf, o + 4 * (A - 1))[0], struct.unpack_from('<I', buf, o + 4 * (B - 1))[0]
                struct.pack_into('<I', buf, o + 4 * (A - 1), b)
                struct.pack_into('<I', buf, o + 4 * (B - 1), a)
                p = pos + chsize
                while p < pos + csize:
                    t, _, s = struct.unpack_from('<HHI', buf, p)
                    if t == 0x0202 and buf[p + 8] in (A, B):
                        buf[p + 8] = B if buf[p + 8] == A else A
                    elif t == 0x0201:
                        fix_type_chunk(buf, p)
                    p += s
        pos += csize
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for w in range(pos + chsize, pos + csize, 4):
                fix_word(buf, w)
        elif ctype == 0x0102:  # start element
            ext = pos + chsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:  # cdata
            fix_value(buf, pos + chsize + 4)
        pos += csize
    return bytes(buf)


def main(ap, rdir):
    src = zipfile.ZipFile(ap)
    items = [(i, src.read(i.filename)) for i in src.infolist()]
    src.close()
    with zipfile.ZipFile(ap + '.tmp', 'w') as out:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
            elif info.filename.endswith('.xml'):
                data = fix_xml(data)
            out.writestr(info, data)
    os.replace(ap + '.tmp', ap)
    pat = re.compile(r'0x7f0([13])([0-9a-f]{4})')
    for root, _, files in os.walk(rdir):
        for f in files:
            if f == 'R.java':
                p = os.path.join(root, f)
                s = open(p).read()
                s2 = pat.sub(lambda m: '0x7f0' + ('3' if m.group(1) == '1' else '1') + m.group(2), s)
                if s2 != s:
                    open(p, 'w').write(s2)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
