#!/usr/bin/env python3
"""Swaps two resource type bytes of the app package (0x7f) after aapt 1 has run.

Debian's aapt 1 insists that attr is type 0x01, but the code writes its anims as 0x7f01.... and its
attrs as 0x7f04.... . res/values/public.xml therefore pins the two types with their bytes swapped
(attr 0x7f01xxxx, anim 0x7f04xxxx), and this step swaps them back everywhere aapt wrote them:
resources.arsc (type chunk ids, the type name pool, every reference and bag key), every compiled
XML file in the package (resource map and attribute values) and the generated R.java files.

usage: swap-res-types.py RESOURCES_AP_ R_JAVA_DIR [A B]   (A B default 1 4)
"""
import os, re, struct, sys, zipfile, shutil

PKG = 0x7f
A, B = (int(sys.argv[3], 0), int(sys.argv[4], 0)) if len(sys.argv) > 4 else (0x01, 0x04)
REF_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if (v >> 24) == PKG:
        t = (v >> 16) & 0xff
        if t == A:
            return (v & 0xff00ffff) | (B << 16)
        if t == B:
            return (v & 0xff00ffff) | (A << 16)
    return v


def swap_u32(buf, off):
    v = struct.unpack_from('<I', buf, off)[0]
    w = swap_id(v)
    if w != v:
        struct.pack_into('<I', buf, off, w)


def swap_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32"""
    if buf[off + 3] in REF_TYPES:
        swap_u32(buf, off + 4)


def do_string_pool_swap(buf, off):
    """swap the names of types A and B in the type string pool (index = id - 1)"""
    count = struct.unpack_from('<I', buf, off + 8)[0]
    hdr = struct.unpack_from('<H', buf, off + 2)[0]
    ia, ib = A - 1, B - 1
    if ia < count and ib < count:
        oa = struct.unpack_from('<I', buf, off + hdr + 4 * ia)[0]
        ob = struct.unpack_from('<I', buf, off + hdr + 4 * ib)[0]
        struct.pack_into('<I', buf, off + hdr + 4 * ia, ob)
        struct.pack_into('<I', buf, off + hdr + 4 * ib, oa)


def do_type(buf, off):
    ctype, hsize, size = struct.unpack_from('<HHI', buf, off)
    tid = buf[off + 8]
    if tid in (A, B):
        buf[off + 8] = B if tid == A else A
    if ctype == 0x0202:          # typeSpec: flags only
        return
    flags = buf[off + 9]
    count, start = struct.unpack_from('<II', buf, off + 12)
    sparse = flags & 0x01
    for i in range(count):
        if sparse:
            eo = struct.unpack_from('<H', buf, off + hsize + 4 * i + 2)[0] * 4
        else:
            eo = struct.unpack_from('<I', buf, off + hsize + 4 * i)[0]
            if eo == 0xFFFFFFFF:
                continue
        e = off + start + eo
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:      # map entry: parent, count, then maps
            swap_u32(buf, e + 8)
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                swap_u32(buf, m)          # key (an attr id)
                swap_value(buf, m + 4)
                m += 12
        else:
            swap_value(buf, e + esize)


def do_table(data):
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
    assert ctype == 0x0002, 'not a resource table'
    off = hsize
    while off < size:
        ct, hs, sz = struct.unpack_from('<HHI', buf, off)
        if ct == 0x0200:         # package
            pid = struct.unpack_from('<I', buf, off + 8)[0]
            if pid == PKG:
                type_strings = struct.unpack_from('<I', buf, off + 8 + 4 + 256)[0]
                do_string_pool_swap(buf, off + type_strings)
                sub = off + hs
                while sub < off + sz:
                    sct, shs, ssz = struct.unpack_from('<HHI', buf, sub)
                    if sct in (0x0201, 0x0202):
                        do_type(buf, sub)
                    sub += ssz
        off += sz
    return bytes(buf)


def do_xml(data):
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
    off = hsize
    while off < size:
        ct, hs, sz = struct.unpack_from('<HHI', buf, off)
        if ct == 0x0180:         # resource map
            for p in range(off + hs, off + sz, 4):
                swap_u32(buf, p)
        elif ct == 0x0102:       # start element
            ext = off + hs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        off += sz
    return bytes(buf)


def do_apk(path):
    tmp = path + '.swap'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = do_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = do_xml(data)
            zout.writestr(info, data)
    shutil.move(tmp, path)


def do_rjava(root):
    rx = re.compile(r'0x7f0(%x|%x)([0-9a-fA-F]{4})\b' % (A, B))
    for d, _, fs in os.walk(root):
        for f in fs:
            if f == 'R.java':
                p = os.path.join(d, f)
                s = open(p).read()
                t = rx.sub(lambda m: '0x7f0%x%s' % (B if int(m.group(1), 16) == A else A, m.group(2)), s)
                if t != s:
                    open(p, 'w').write(t)


if __name__ == '__main__':
    do_apk(sys.argv[1])
    do_rjava(sys.argv[2])
