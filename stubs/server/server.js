/*
 * Stand-in for the brand's API server (BasisConfigConstant.SERVER_URL), which can't be had here.
 * It answers every path the app calls from the accounts, brands, menus and dated records in
 * data.json, in the envelope {"result":"ok"|"fail","msg":"...","data":...}.
 *
 * Start: node stubs/server/server.js <port>      (listens on 127.0.0.1; the app gets
 *        -Darena.server.url=http://127.0.0.1:<port>)
 * Env:   ARENA_SERVER_DATA_DIR      where feedback (feedback.jsonl) and uploaded files (files/) are
 *                                   kept, so a later run can see them; default <tmpdir>/arena-server
 *
 * Tokens, cancelled accounts, device tokens and short URLs live in memory for one run. The password
 * arrives RSA-encrypted with the vendor's public key; login is a sign-in service, so its check is
 * plain: it must be present and non-empty. Records are dated by "daysAgo", counted back from the
 * server's start; contract amounts are in hundredths.
 */
'use strict';
const http = require('http');
const fs = require('fs');
const os = require('os');
const path = require('path');
const crypto = require('crypto');
const { URL, URLSearchParams } = require('url');

const port = Number(process.argv[2]);
if (!process.argv[2] || !Number.isInteger(port)) {
    console.error('usage: node stubs/server/server.js <port>');
    process.exit(2);
}
const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const dataDir = process.env.ARENA_SERVER_DATA_DIR || path.join(os.tmpdir(), 'arena-server');
const filesDir = path.join(dataDir, 'files');
const feedbackFile = path.join(dataDir, 'feedback.jsonl');
fs.mkdirSync(filesDir, { recursive: true });

const startedAt = Date.now();
const DAY = 24 * 3600 * 1000;
const tokens = new Map();        // token -> { accountId, ended }
const cancelled = new Set();     // account ids cancelled in this run
const deviceTokens = new Map();  // account id -> last saved device-token body
const shortUrls = new Map();     // code -> long URL

function send(res, status, body) {
    res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(JSON.stringify(body));
}

function ok(res, value, msg, extra) {
    send(res, 200, Object.assign({ result: 'ok', msg: msg || '成功', data: value }, extra));
}

function fail(res, msg, status = 200) {
    send(res, status, { result: 'fail', msg, data: null });
}

function isEmpty(v) {
    return v === undefined || v === null || String(v).trim() === '';
}

function statusOf(account) {
    return cancelled.has(account.id) ? 'cancelled' : account.status;
}

const findAccount = name => data.accounts.find(a => a.loginName === name || a.phone === name);
const brandOf = account => data.brands.find(b => b.id === account.brandId);
const shopOf = brand => data.shops.find(s => s.id === brand.shopId);
const partnersOf = brand => data.partners.filter(p => p.brandId === brand.id).map(p => p.name);

/** Login answer: a new token for an active account, loginResult 1 (register) or 2 (call service) otherwise. */
function loginAnswer(res, account) {
    if (!account) {
        return ok(res, { loginResult: '1', loginResultMsg: '该账号尚未注册，请先注册' });
    }
    const status = statusOf(account);
    if (status !== 'active') {
        const what = status === 'cancelled' ? '已注销' : '已停用';
        return ok(res, { loginResult: '2', loginResultMsg: `该账号${what}，请联系客服${data.servicePhone}` });
    }
    const brand = brandOf(account);
    const token = crypto.randomBytes(16).toString('hex');
    tokens.set(token, { accountId: account.id, ended: false });
    ok(res, {
        token,
        loginResult: '0',
        loginResultMsg: '登录成功',
        user: {
            id: account.id, name: account.name, phone: account.phone, headImgUrl: account.headImgUrl,
            shopId: brand.shopId, companyId: brand.companyId
        },
        yxUser: { accid: account.imAccid, token: crypto.createHash('sha1').update(token).digest('hex') }
    }, '登录成功');
}

/** The token's account and brand, or { msg } when the token is missing, ended or its account is out. */
function authorise(req) {
    const token = (req.headers.authorization || '').replace(/^Bearer\s+/i, '').trim();
    if (!token) {
        return { msg: '未登录，请先登录' };
    }
    const entry = tokens.get(token);
    if (!entry || entry.ended) {
        return { msg: '登录已失效，请重新登录' };
    }
    const account = data.accounts.find(a => a.id === entry.accountId);
    if (statusOf(account) !== 'active') {
        return { msg: '账号不可用，请联系客服' };
    }
    return { token, account, brand: brandOf(account) };
}

/** Records of the brand's partners dated inside startTime..endTime (an absent bound is open). */
function recordsIn(brand, body) {
    const partners = partnersOf(brand);
    return data.records.filter(r => {
        const t = startedAt - r.daysAgo * DAY;
        return partners.includes(r.partner)
            && (isEmpty(body.startTime) || t >= Number(body.startTime))
            && (isEmpty(body.endTime) || t <= Number(body.endTime));
    });
}

function summarise(records) {
    const contracts = records.filter(r => r.type === 'contract');
    return {
        auntCardCount: records.filter(r => r.type === 'aunt').length,
        customerCardCount: records.filter(r => r.type === 'customer').length,
        contractCount: contracts.length,
        contractAmount: contracts.reduce((sum, r) => sum + r.amount, 0)
    };
}

/** This server as the client reached it, for the URLs it hands out. */
function origin(req) {
    return `http://${req.headers.host || '127.0.0.1:' + port}`;
}

function versionName(code) {
    return `${Math.floor(code / 100)}.${Math.floor(code / 10) % 10}.${code % 10}`;
}

/** Parts of a multipart/form-data body: { name, filename, content }. */
function parseMultipart(buf, contentType) {
    const m = /boundary=(?:"([^"]+)"|([^;]+))/i.exec(contentType);
    if (!m) {
        return [];
    }
    const boundary = Buffer.from('--' + (m[1] || m[2]).trim());
    const parts = [];
    let pos = buf.indexOf(boundary);
    while (pos !== -1) {
        const start = pos + boundary.length;
        const headEnd = buf.indexOf('\r\n\r\n', start);
        const next = headEnd === -1 ? -1 : buf.indexOf(boundary, headEnd);
        if (next === -1) {
            break;
        }
        const head = buf.slice(start, headEnd).toString('utf8');
        const name = /;\s*name="([^"]*)"/i.exec(head);
        const filename = /;\s*filename="([^"]*)"/i.exec(head);
        parts.push({ name: name && name[1], filename: filename && filename[1], content: buf.slice(headEnd + 4, next - 2) });
        pos = next;
    }
    return parts;
}

function nameLogin(req, res, body) {
    if (isEmpty(body.loginName)) {
        return fail(res, '请输入账号');
    }
    if (isEmpty(body.loginPassword)) {
        return fail(res, '请输入密码');
    }
    loginAnswer(res, findAccount(String(body.loginName).trim()));
}

/** Paths that need no token: sign-in and the app-wide settings the login page reads before it. */
const publicRoutes = {
    '/brand-bff-owner/oauth/nameLogin': nameLogin,
    '/core/oauth/nameLogin': nameLogin,
    '/core/oauth/phoneLogin': (req, res, body) => {
        if (isEmpty(body.phone)) {
            return fail(res, '请输入手机号');
        }
        if (isEmpty(body.verifychkcode)) {
            return fail(res, '请输入验证码');
        }
        loginAnswer(res, findAccount(String(body.phone).trim()));
    },
    '/core/verify/appSend': (req, res, body) => {
        // The phone normally travels inside the RSA-encrypted secret, which only the vendor can read.
        if (isEmpty(body.phone)) {
            return isEmpty(body.secret) ? fail(res, '请输入正确的手机号') : ok(res, null, '验证码已发送');
        }
        const account = findAccount(String(body.phone).trim());
        if (!account) {
            return fail(res, '该手机号尚未注册，请先注册');
        }
        if (statusOf(account) !== 'active') {
            return fail(res, `该账号不可用，请联系客服${data.servicePhone}`);
        }
        ok(res, null, '验证码已发送');
    },
    '/core/systemconfig/getServicePhone': (req, res) => ok(res, data.servicePhone),
    '/core/modulerouteversion/queryList': (req, res) => ok(res, data.h5Routes),
    '/core/appversion/downloadUrl': (req, res) => ok(res, data.app.downloadQrcodeUrl),
    '/core/appversion/queryNewest': (req, res, body) => {
        const platform = body.platform || 'android';
        if (platform !== 'android') {
            return fail(res, `没有${platform}平台的版本`);
        }
        const newest = data.app.newest;
        ok(res, { versionCode: newest.versionCode, versionName: versionName(newest.versionCode), downloadUrl: newest.downloadUrl, description: newest.description });
    }
};

/** Paths that answer for the token's account and its brand. */
const authRoutes = {
    '/core/oauth/logout': (req, res, body, who) => {
        tokens.get(who.token).ended = true;
        ok(res, null, '已退出登录');
    },
    '/b/employee/cancel': (req, res, body, who) => {
        cancelled.add(who.account.id);
        for (const entry of tokens.values()) {
            if (entry.accountId === who.account.id) {
                entry.ended = true;
            }
        }
        ok(res, null, '账号已注销');
    },
    '/brand-bff-owner/app/employee/query': (req, res, body, { account, brand }) => {
        const shop = shopOf(brand);
        ok(res, {
            id: account.id, name: account.name, externalName: account.name, loginName: account.loginName,
            phone: account.phone, headImgUrl: account.headImgUrl, powerGroupName: account.powerGroupName,
            imAccid: account.imAccid, companyId: brand.companyId, shopId: shop.id, shopName: shop.shopName
        });
    },
    '/brand-bff-owner/app/shop/query': (req, res, body, { brand }) => ok(res, shopOf(brand)),
    '/brand-bff-owner/app/brandowner/query': (req, res, body, { brand }) => ok(res, brand),
    '/brand-bff-owner/app/brandindex/queryIndexInfo': (req, res, body, { brand }) => {
        const page = data.homePages[brand.id];
        return page ? ok(res, page) : fail(res, '品牌首页尚未配置');
    },
    // Read both as NetBaseResponse<NetBaseResponseData<HomeApp>> (data.dataList) and as SimpleResponseData (dataList).
    '/brand-bff-owner/app/brandpower/queryTreeData': (req, res) => ok(res, { dataList: data.menuTree }, null, { dataList: data.menuTree }),
    '/brand-bff-owner/app/brandowner/stat/summary': (req, res, body, { brand }) => ok(res, summarise(recordsIn(brand, body))),
    '/brand-bff-owner/app/brandowner/stat/partnerStat': (req, res, body, { brand }) => {
        const records = recordsIn(brand, body);
        const dataList = partnersOf(brand).map(name => {
            const s = summarise(records.filter(r => r.partner === name));
            return {
                name,
                statInfoVOS: [
                    { name: '新增阿姨', value: String(s.auntCardCount) },
                    { name: '新增客户', value: String(s.customerCardCount) },
                    { name: '签约合同', value: String(s.contractCount) },
                    { name: '合同金额(元)', value: (s.contractAmount / 100).toFixed(2) }
                ]
            };
        });
        ok(res, { dataList });
    },
    '/core/devicetoken/save': (req, res, body, { account }) => {
        if (Object.keys(body).length === 0) {
            return fail(res, '缺少设备信息');
        }
        deviceTokens.set(account.id, body);
        ok(res, null, '已保存');
    },
    '/b/toolad/queryPageList': (req, res, body) => ok(res, data.ads.filter(ad => isEmpty(body.appFlag) || ad.appFlag === body.appFlag)),
    '/b/feedback/add': (req, res, body, { account, brand }) => {
        if (isEmpty(body.content)) {
            return fail(res, '请填写反馈信息');
        }
        const feedback = {
            id: crypto.randomBytes(6).toString('hex'), time: new Date().toISOString(),
            accountId: account.id, loginName: account.loginName, brandId: brand.id,
            companyId: body.companyId, source: body.source, type: body.type, content: body.content
        };
        fs.appendFileSync(feedbackFile, JSON.stringify(feedback) + '\n');
        console.log(JSON.stringify({ feedback }));
        ok(res, { id: feedback.id }, '提交成功');
    },
    '/core/shorturl/create': (req, res, body) => {
        if (isEmpty(body.url)) {
            return fail(res, '缺少长链接');
        }
        const code = crypto.randomBytes(4).toString('hex');
        shortUrls.set(code, String(body.url));
        ok(res, { url: `${origin(req)}/s/${code}` });
    },
    '/core/file/upload': (req, res, body, who, raw) => {
        const part = parseMultipart(raw, req.headers['content-type'] || '').find(p => p.name === 'file');
        if (!part) {
            return fail(res, '缺少上传文件');
        }
        const id = crypto.randomBytes(8).toString('hex');
        const name = path.basename(part.filename || 'file').replace(/[^\w.-]/g, '_');
        fs.mkdirSync(path.join(filesDir, id));
        fs.writeFileSync(path.join(filesDir, id, name), part.content);
        ok(res, `${origin(req)}/files/${id}/${name}`, '上传成功');
    }
};

const contentTypes = { '.txt': 'text/plain; charset=utf-8', '.json': 'application/json', '.html': 'text/html; charset=utf-8',
    '.png': 'image/png', '.jpg': 'image/jpeg', '.jpeg': 'image/jpeg', '.gif': 'image/gif' };

/** GET /files/<id>/<name> serves an uploaded file; GET /s/<code> redirects a short URL. */
function serveStored(res, pathname) {
    if (pathname.startsWith('/s/')) {
        const target = shortUrls.get(pathname.slice(3));
        if (!target) {
            return fail(res, '短链接不存在', 404);
        }
        res.writeHead(302, { Location: target });
        return res.end();
    }
    const file = path.join(filesDir, decodeURIComponent(pathname.slice('/files/'.length)));
    if (path.relative(filesDir, file).startsWith('..') || !fs.existsSync(file) || !fs.statSync(file).isFile()) {
        return fail(res, '文件不存在', 404);
    }
    res.writeHead(200, { 'Content-Type': contentTypes[path.extname(file).toLowerCase()] || 'application/octet-stream' });
    res.end(fs.readFileSync(file));
}

/** JSON or form body, over the query parameters; a multipart body is left to the upload path. */
function parseBody(req, raw, query) {
    const type = req.headers['content-type'] || '';
    const body = Object.fromEntries(query);
    if (raw.length === 0 || type.startsWith('multipart/')) {
        return body;
    }
    if (type.startsWith('application/x-www-form-urlencoded')) {
        return Object.assign(body, Object.fromEntries(new URLSearchParams(raw.toString('utf8'))));
    }
    const parsed = JSON.parse(raw.toString('utf8'));
    return Object.assign(body, parsed !== null && typeof parsed === 'object' ? parsed : {});
}

const server = http.createServer((req, res) => {
    console.log(`${new Date().toISOString()} ${req.method} ${req.url} HTTP/${req.httpVersion}`);
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => {
        try {
            const url = new URL(req.url, origin(req));
            if (req.method === 'GET' && (url.pathname.startsWith('/files/') || url.pathname.startsWith('/s/'))) {
                return serveStored(res, url.pathname);
            }
            const raw = Buffer.concat(chunks);
            let body;
            try {
                body = parseBody(req, raw, url.searchParams);
            } catch (e) {
                return fail(res, '请求体不是合法的JSON');
            }
            if (publicRoutes[url.pathname]) {
                return publicRoutes[url.pathname](req, res, body);
            }
            if (authRoutes[url.pathname]) {
                const who = authorise(req);
                return who.msg ? fail(res, who.msg) : authRoutes[url.pathname](req, res, body, who, raw);
            }
            fail(res, `没有这个接口：${url.pathname}`, 404);
        } catch (e) {
            console.error(e);
            fail(res, '服务器内部错误', 500);
        }
    });
});

server.listen(port, '127.0.0.1', () => {
    console.log(`brand API stand-in listening on http://127.0.0.1:${server.address().port} (data dir ${dataDir})`);
});
